// Stand-in for the engine's Box2D Fixture (the real engine cannot be had): a shape with its
// material, fixed to a body.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.Shape;

public class Fixture {
	private final Body body;
	private final Shape shape;
	private final float restitution, friction, density;

	Fixture(Body body, FixtureDef def) {
		this.body = body;
		this.shape = def.shape;
		this.restitution = def.restitution;
		this.friction = def.friction;
		this.density = def.density;
	}
}
