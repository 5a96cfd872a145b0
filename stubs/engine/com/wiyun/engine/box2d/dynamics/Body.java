// Stand-in for the engine's Box2D Body (the real engine cannot be had): holds its type, transform
// and fixtures; it never moves.
package com.wiyun.engine.box2d.dynamics;

import java.util.ArrayList;
import java.util.List;

public class Body {
	private final int type;
	private float x, y, angle;
	private final List<Fixture> fixtures = new ArrayList<Fixture>();

	Body(BodyDef def) {
		type = def.type;
		x = def.x;
		y = def.y;
		angle = def.angle;
	}

	public Fixture createFixture(FixtureDef def) {
		Fixture fixture = new Fixture(this, def);
		fixtures.add(fixture);
		return fixture;
	}

	public void setTransform(float x, float y, float angle) {
		this.x = x;
		this.y = y;
		this.angle = angle;
	}
}
