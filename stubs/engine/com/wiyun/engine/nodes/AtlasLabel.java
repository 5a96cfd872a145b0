// Stand-in for the engine's AtlasLabel (the real engine cannot be had): text drawn from cells of an
// atlas texture that a CharMap maps; it holds the text and is as wide as its mapped cells.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class AtlasLabel extends Node {
	private final String text;
	private final Texture2D texture;

	private AtlasLabel(String text, Texture2D texture, CharMap map) {
		this.text = text;
		this.texture = texture;
		float w = 0, h = 0;
		for (char c : text.toCharArray()) {
			WYRect r = map.getRect(c);
			if (r == null)
				throw new IllegalArgumentException("no cell for '" + c + "'");
			w += r.width;
			h = Math.max(h, r.height);
		}
		setContentSize(w, h);
	}

	public static AtlasLabel make(String text, Texture2D texture, CharMap map) {
		return new AtlasLabel(text, texture, map);
	}

	public String getText() {
		return text;
	}

	@Override
	protected String describe() {
		return "AtlasLabel \"" + text + "\" from " + texture;
	}
}
