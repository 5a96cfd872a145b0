// Stand-in for the engine's RepeatForever (the real engine cannot be had): runs its action again
// each time it ends, never done.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class RepeatForever extends Action {
	private final IntervalAction action;

	private RepeatForever(IntervalAction action) {
		this.action = action;
	}

	public static RepeatForever make(IntervalAction action) {
		return new RepeatForever(action);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		action.start(target);
	}

	@Override
	public void step(float delta) {
		action.step(delta);
		while (action.isDone() && action.duration > 0) {
			float overrun = action.overrun();
			action.start(target);
			if (overrun <= 0)
				break;
			action.step(overrun);
		}
	}

	@Override
	public boolean isDone() {
		return false;
	}

	@Override
	public RepeatForever copy() {
		return new RepeatForever((IntervalAction) action.copy());
	}
}
