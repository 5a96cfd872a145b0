// Stand-in for the engine's WYPoint (the real engine cannot be had): a point in game coordinates.
package com.wiyun.engine.types;

public class WYPoint {
	public float x;
	public float y;

	public WYPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
