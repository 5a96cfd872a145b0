// Stand-in for the engine's RectAStarMap (the real engine cannot be had): a grid of rectangular
// tiles, each free or blocked; neighbours are the four tiles beside a tile (or eight with
// diagonals allowed).
package com.wiyun.engine.astar;

import java.util.ArrayList;
import java.util.List;

public class RectAStarMap extends AStarMap {
	private final boolean[][] blocked;
	private final boolean diagonal;

	private RectAStarMap(int width, int height, boolean diagonal) {
		blocked = new boolean[width][height];
		this.diagonal = diagonal;
	}

	public static RectAStarMap make(int width, int height, boolean diagonal) {
		return new RectAStarMap(width, height, diagonal);
	}

	private boolean inside(int x, int y) {
		return x >= 0 && y >= 0 && x < blocked.length && y < blocked[0].length;
	}

	@Override
	public void blockTile(int x, int y) {
		if (inside(x, y))
			blocked[x][y] = true;
	}

	@Override
	public void freeTile(int x, int y) {
		if (inside(x, y))
			blocked[x][y] = false;
	}

	@Override
	public boolean isBlockedAt(int x, int y) {
		return !inside(x, y) || blocked[x][y];
	}

	@Override
	int[][] neighbours(int x, int y) {
		List<int[]> out = new ArrayList<int[]>();
		for (int dx = -1; dx <= 1; dx++)
			for (int dy = -1; dy <= 1; dy++)
				if ((dx != 0 || dy != 0) && (diagonal || dx == 0 || dy == 0) && !isBlockedAt(x + dx, y + dy))
					out.add(new int[] { x + dx, y + dy });
		return out.toArray(new int[0][]);
	}
}
