// Stand-in for the engine's Box2D FixtureDef (the real engine cannot be had): holds a fixture's
// shape and material.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.Shape;

public class FixtureDef {
	Shape shape;
	float restitution, friction, density;

	public static FixtureDef make() {
		return new FixtureDef();
	}

	public void setShape(Shape shape) {
		this.shape = shape;
	}

	public void setRestitution(float restitution) {
		this.restitution = restitution;
	}

	public void setFriction(float friction) {
		this.friction = friction;
	}

	public void setDensity(float density) {
		this.density = density;
	}

	public void destroy() {
		shape = null;
	}
}
