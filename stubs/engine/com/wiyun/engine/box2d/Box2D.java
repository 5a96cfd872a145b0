// Stand-in for the engine's Box2D node (the real engine cannot be had): owns a World and holds its
// settings; no physics is simulated and nothing is drawn.
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.nodes.Node;

public class Box2D extends Node {
	/** Pixels in one metre. */
	private static final float PIXELS_PER_METER = 32;

	private final World world = new World();
	private boolean debugDraw;
	private Box2DRender render;

	public static Box2D make() {
		return new Box2D();
	}

	public World getWorld() {
		return world;
	}

	public float pixel2Meter(float pixels) {
		return pixels / PIXELS_PER_METER;
	}

	public void setDebugDraw(boolean debugDraw) {
		this.debugDraw = debugDraw;
	}

	public void setBox2DRender(Box2DRender render) {
		this.render = render;
	}

	@Override
	protected String describe() {
		return "Box2D world of " + world.getBodyCount() + " bodies, " + world.getStepCount() + " steps";
	}
}
