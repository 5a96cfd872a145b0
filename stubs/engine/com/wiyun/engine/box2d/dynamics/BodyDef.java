// Stand-in for the engine's Box2D BodyDef (the real engine cannot be had): holds a body's type,
// position and angle.
package com.wiyun.engine.box2d.dynamics;

public class BodyDef {
	int type;
	float x, y, angle;

	public static BodyDef make() {
		return new BodyDef();
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void destroy() {
		type = 0;
	}
}
