// Stand-in for the engine's Box2D EdgeShape (the real engine cannot be had): holds its two end
// points, in metres.
package com.wiyun.engine.box2d.collision;

public class EdgeShape extends Shape {
	private float x1, y1, x2, y2;

	public static EdgeShape make() {
		return new EdgeShape();
	}

	public void setEndpoints(float x1, float y1, float x2, float y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
}
