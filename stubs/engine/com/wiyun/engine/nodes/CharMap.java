// Stand-in for the engine's CharMap (the real engine cannot be had): which rectangle of an atlas
// texture draws each character.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYRect;

import java.util.HashMap;
import java.util.Map;

public class CharMap {
	private final Map<Character, WYRect> rects = new HashMap<Character, WYRect>();

	public static CharMap make() {
		return new CharMap();
	}

	public void mapChar(WYRect rect, char c) {
		rects.put(c, rect);
	}

	WYRect getRect(char c) {
		return rects.get(c);
	}

	public CharMap autoRelease() {
		return this;
	}
}
