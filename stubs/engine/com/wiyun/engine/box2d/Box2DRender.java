// Stand-in for the engine's Box2DRender (the real engine cannot be had): holds which texture each
// fixture would be drawn with.
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.opengl.Texture2D;

import java.util.HashMap;
import java.util.Map;

public class Box2DRender {
	private final Map<Fixture, Texture2D> textures = new HashMap<Fixture, Texture2D>();

	public static Box2DRender make() {
		return new Box2DRender();
	}

	public void bindTexture(Fixture fixture, Texture2D texture) {
		textures.put(fixture, texture);
	}
}
