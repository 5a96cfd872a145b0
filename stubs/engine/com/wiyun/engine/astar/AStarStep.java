// Stand-in for the engine's AStarStep (the real engine cannot be had): one tile of a path.
package com.wiyun.engine.astar;

public class AStarStep {
	private final int x, y;

	AStarStep(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
