// Stand-in for the engine's Box2D CircleShape (the real engine cannot be had): holds its radius,
// in metres.
package com.wiyun.engine.box2d.collision;

public class CircleShape extends Shape {
	private float radius;

	public static CircleShape make() {
		return new CircleShape();
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}
}
