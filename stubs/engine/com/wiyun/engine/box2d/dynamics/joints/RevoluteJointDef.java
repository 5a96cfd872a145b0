// Stand-in for the engine's Box2D RevoluteJointDef (the real engine cannot be had): holds the two
// bodies and their anchors.
package com.wiyun.engine.box2d.dynamics.joints;

import com.wiyun.engine.box2d.dynamics.Body;

public class RevoluteJointDef {
	private Body bodyA, bodyB;
	private float ax, ay, bx, by;

	public static RevoluteJointDef make() {
		return new RevoluteJointDef();
	}

	public void setBodyA(Body body) {
		bodyA = body;
	}

	public void setBodyB(Body body) {
		bodyB = body;
	}

	public void setLocalAnchorA(float x, float y) {
		ax = x;
		ay = y;
	}

	public void setLocalAnchorB(float x, float y) {
		bx = x;
		by = y;
	}

	public RevoluteJointDef copy() {
		RevoluteJointDef c = new RevoluteJointDef();
		c.bodyA = bodyA;
		c.bodyB = bodyB;
		c.ax = ax;
		c.ay = ay;
		c.bx = bx;
		c.by = by;
		return c;
	}

	public void destroy() {
		bodyA = bodyB = null;
	}
}
