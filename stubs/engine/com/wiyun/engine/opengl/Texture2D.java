// Stand-in for the engine's Texture2D (the real engine cannot be had): loads the drawable it names
// to learn its size, so a missing image fails as on a device. Nothing is drawn.
package com.wiyun.engine.opengl;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

public class Texture2D {
	private final int resId;
	private final String name;
	private final float width;
	private final float height;

	private Texture2D(int resId) {
		Resources res = Director.getInstance().getContext().getResources();
		this.resId = resId;
		this.name = res.getResourceEntryName(resId);
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, o);
		if (o.outWidth <= 0)
			throw new Resources.NotFoundException("not an image: " + name);
		this.width = o.outWidth;
		this.height = o.outHeight;
	}

	public static Texture2D makePNG(int resId) {
		return new Texture2D(resId);
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public Texture2D autoRelease() {
		return this;
	}

	@Override
	public String toString() {
		return name;
	}
}
