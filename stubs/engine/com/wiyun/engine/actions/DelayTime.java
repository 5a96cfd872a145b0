// Stand-in for the engine's DelayTime (the real engine cannot be had): waits for its duration.
package com.wiyun.engine.actions;

public class DelayTime extends IntervalAction {
	private DelayTime(float duration) {
		super(duration);
	}

	public static DelayTime make(float duration) {
		return new DelayTime(duration);
	}

	@Override
	protected void update(float t) {
		// a delay changes nothing on its node
	}

	@Override
	public DelayTime copy() {
		return new DelayTime(duration);
	}
}
