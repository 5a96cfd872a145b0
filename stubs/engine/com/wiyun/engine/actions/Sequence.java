// Stand-in for the engine's Sequence (the real engine cannot be had): runs its actions one after
// another, the time one runs past its end going to the next.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class Sequence extends IntervalAction {
	private final IntervalAction[] actions;
	private int index;

	private Sequence(IntervalAction[] actions) {
		super(total(actions));
		this.actions = actions;
	}

	private static float total(IntervalAction[] actions) {
		float sum = 0;
		for (IntervalAction a : actions)
			sum += a.duration;
		return sum;
	}

	public static Sequence make(IntervalAction... actions) {
		return new Sequence(actions);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		index = 0;
		actions[0].start(target);
	}

	@Override
	public void step(float delta) {
		while (index < actions.length) {
			IntervalAction current = actions[index];
			current.step(delta);
			if (!current.isDone())
				return;
			delta = current.overrun();
			if (++index < actions.length)
				actions[index].start(target);
		}
	}

	@Override
	public boolean isDone() {
		return index >= actions.length;
	}

	@Override
	protected void update(float t) {
		// the actions in the sequence update the node themselves
	}

	@Override
	public Sequence copy() {
		IntervalAction[] copies = new IntervalAction[actions.length];
		for (int i = 0; i < actions.length; i++)
			copies[i] = (IntervalAction) actions[i].copy();
		return new Sequence(copies);
	}
}
