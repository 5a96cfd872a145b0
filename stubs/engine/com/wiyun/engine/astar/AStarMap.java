// Stand-in for the engine's AStarMap (the real engine cannot be had): tiles that paths may or may
// not cross, and which tiles neighbour a tile.
package com.wiyun.engine.astar;

public abstract class AStarMap {
	public abstract void blockTile(int x, int y);

	public abstract void freeTile(int x, int y);

	public abstract boolean isBlockedAt(int x, int y);

	/** The free tiles next to (x, y), each as {x, y}. */
	abstract int[][] neighbours(int x, int y);
}
