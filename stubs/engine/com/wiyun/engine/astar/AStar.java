// Stand-in for the engine's AStar (the real engine cannot be had): finds a shortest path over an
// AStarMap (a breadth-first search, as every step costs the same). The path's steps run from the
// goal back to the first step; the start is left out.
package com.wiyun.engine.astar;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AStar {
	private final AStarMap map;

	private AStar(AStarMap map) {
		this.map = map;
	}

	public static AStar make(AStarMap map) {
		return new AStar(map);
	}

	/** A shortest path from (sx, sy) to (ex, ey), or null when there is none; the flag is not used here. */
	public ArrayList<AStarStep> findPath(int sx, int sy, int ex, int ey, boolean flag) {
		if (map.isBlockedAt(ex, ey))
			return null;
		Map<Long, Long> cameFrom = new HashMap<Long, Long>();
		ArrayDeque<int[]> queue = new ArrayDeque<int[]>();
		cameFrom.put(key(sx, sy), null);
		queue.add(new int[] { sx, sy });
		while (!queue.isEmpty()) {
			int[] tile = queue.poll();
			if (tile[0] == ex && tile[1] == ey) {
				ArrayList<AStarStep> steps = new ArrayList<AStarStep>();
				for (Long k = key(ex, ey); cameFrom.get(k) != null; k = cameFrom.get(k))
					steps.add(new AStarStep((int) (k >> 32), (int) (long) k));
				return steps;
			}
			for (int[] next : map.neighbours(tile[0], tile[1])) {
				if (!cameFrom.containsKey(key(next[0], next[1]))) {
					cameFrom.put(key(next[0], next[1]), key(tile[0], tile[1]));
					queue.add(next);
				}
			}
		}
		return null;
	}

	private static long key(int x, int y) {
		return ((long) x << 32) | (y & 0xffffffffL);
	}
}
