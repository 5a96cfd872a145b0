// Stand-in for the engine's ScaleBy (the real engine cannot be had): multiplies its node's scale by
// a factor over its duration; the reverse divides it back.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public class ScaleBy extends IntervalAction {
	private final float by;
	private float from;

	private ScaleBy(float duration, float by) {
		super(duration);
		this.by = by;
	}

	public static ScaleBy make(float duration, float by) {
		return new ScaleBy(duration, by);
	}

	@Override
	public void start(Node target) {
		super.start(target);
		from = target.getScale();
	}

	@Override
	protected void update(float t) {
		target.setScale(from * (1 + (by - 1) * t));
	}

	@Override
	public ScaleBy copy() {
		return new ScaleBy(duration, by);
	}

	@Override
	public ScaleBy reverse() {
		return new ScaleBy(duration, 1 / by);
	}
}
