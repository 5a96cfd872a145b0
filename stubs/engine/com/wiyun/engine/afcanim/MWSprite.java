// Stand-in for the engine's MWSprite (the real engine cannot be had): an AFCSprite made from an
// animation data file in res/raw (checked to exist, not parsed) and its textures.
package com.wiyun.engine.afcanim;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;

import java.io.IOException;

public class MWSprite extends AFCSprite {
	private MWSprite(Texture2D[] textures) {
		super(textures);
	}

	public static MWSprite make(int animationRes, int index, Texture2D... textures) {
		try {
			Director.getInstance().getContext().getResources().openRawResource(animationRes).close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		MWSprite sprite = new MWSprite(textures);
		sprite.playAnimation(index);
		return sprite;
	}
}
