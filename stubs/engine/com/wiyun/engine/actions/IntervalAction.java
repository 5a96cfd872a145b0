// Stand-in for the engine's IntervalAction (the real engine cannot be had): an action that lasts a
// fixed time and updates its node with the fraction t (0 to 1) of that time gone.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class IntervalAction extends Action {
	protected final float duration;
	private float elapsed;

	protected IntervalAction(float duration) {
		this.duration = duration;
	}

	@Override
	public void start(Node target) {
		super.start(target);
		elapsed = 0;
	}

	@Override
	public void step(float delta) {
		elapsed += delta;
		float t = duration <= 0 ? 1 : Math.min(1, elapsed / duration);
		update(t);
		updated(t);
	}

	@Override
	public boolean isDone() {
		return elapsed >= duration;
	}

	/** The time that the last step ran past the end. */
	float overrun() {
		return Math.max(0, elapsed - duration);
	}

	protected abstract void update(float t);

	public IntervalAction reverse() {
		throw new UnsupportedOperationException(getClass().getSimpleName() + " has no reverse here");
	}
}
