// Stand-in for the engine's Box2D World (the real engine cannot be had): holds its gravity, bodies
// and joints and counts its steps. It simulates nothing, so it has no contacts.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.dynamics.joints.RevoluteJointDef;

import java.util.ArrayList;
import java.util.List;

public class World {
	public interface IQueryCallback {
		boolean reportFixture(int fixturePointer);
	}

	private final List<Body> bodies = new ArrayList<Body>();
	private final List<RevoluteJointDef> joints = new ArrayList<RevoluteJointDef>();
	private float gravityX, gravityY;
	private int steps;

	public void setGravity(float x, float y) {
		gravityX = x;
		gravityY = y;
	}

	public Body createBody(BodyDef def) {
		Body body = new Body(def);
		bodies.add(body);
		return body;
	}

	public void createJoint(RevoluteJointDef def) {
		joints.add(def.copy());
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		steps++;
	}

	public void clearForces() {
		// no forces are applied in this stand-in, so none are left to clear
	}

	public int getContactCount() {
		return 0;
	}

	public int getBodyCount() {
		return bodies.size();
	}

	public int getStepCount() {
		return steps;
	}
}
