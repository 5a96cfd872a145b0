// Stand-in for the engine's ColorLayer (the real engine cannot be had): a layer of one colour.
package com.wiyun.engine.nodes;

import com.wiyun.engine.types.WYColor4B;

public class ColorLayer extends Layer {
	private final WYColor4B color;

	private ColorLayer(WYColor4B color) {
		this.color = color;
	}

	public static ColorLayer make(WYColor4B color) {
		return new ColorLayer(color);
	}

	@Override
	protected String describe() {
		return "ColorLayer rgba(" + color.r + "," + color.g + "," + color.b + "," + color.a + ") " + Math.round(getWidth()) + "x"
				+ Math.round(getHeight());
	}
}
