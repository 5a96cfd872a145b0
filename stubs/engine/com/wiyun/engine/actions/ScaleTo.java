// Stand-in for the engine's ScaleTo (the real engine cannot be had): scales its node from one scale
// to another; the reverse goes back.
package com.wiyun.engine.actions;

public class ScaleTo extends IntervalAction {
	private final float from, to;

	private ScaleTo(float duration, float from, float to) {
		super(duration);
		this.from = from;
		this.to = to;
	}

	public static ScaleTo make(float duration, float from, float to) {
		return new ScaleTo(duration, from, to);
	}

	@Override
	protected void update(float t) {
		target.setScale(from + (to - from) * t);
	}

	@Override
	public ScaleTo copy() {
		return new ScaleTo(duration, from, to);
	}

	@Override
	public ScaleTo reverse() {
		return new ScaleTo(duration, to, from);
	}
}
