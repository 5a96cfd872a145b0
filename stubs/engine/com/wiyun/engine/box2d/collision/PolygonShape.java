// Stand-in for the engine's Box2D PolygonShape (the real engine cannot be had): holds a box's half
// width and half height, in metres.
package com.wiyun.engine.box2d.collision;

public class PolygonShape extends Shape {
	private float halfWidth, halfHeight;

	public static PolygonShape make() {
		return new PolygonShape();
	}

	public void setAsBox(float halfWidth, float halfHeight) {
		this.halfWidth = halfWidth;
		this.halfHeight = halfHeight;
	}
}
