// Stand-in for the engine's ResolutionIndependent (the real engine cannot be had): the game runs at
// its 800x480 design size, so one dp is one pixel.
package com.wiyun.engine.utils;

public class ResolutionIndependent {
	public static float resolveDp(float dp) {
		return dp;
	}
}
