// Stand-in for the engine's MoveTo (the real engine cannot be had): moves its node in a straight
// line and ends exactly on the end point.
package com.wiyun.engine.actions;

public class MoveTo extends IntervalAction {
	private final float startX, startY, endX, endY;

	private MoveTo(float duration, float startX, float startY, float endX, float endY) {
		super(duration);
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

	public static MoveTo make(float duration, float startX, float startY, float endX, float endY) {
		return new MoveTo(duration, startX, startY, endX, endY);
	}

	@Override
	protected void update(float t) {
		if (t >= 1)
			target.setPosition(endX, endY);
		else
			target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
	}

	@Override
	public MoveTo copy() {
		return new MoveTo(duration, startX, startY, endX, endY);
	}
}
