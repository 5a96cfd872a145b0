// Stand-in for the engine's AFCSprite (the real engine cannot be had): a sprite that plays one of
// its animations, a frame every unit interval as tick() lets time pass. Each animation here has a
// fixed number of frames and shows the texture given for its index; the callback hears each frame
// and the end of the animation, which one that loops without end never reaches.
package com.wiyun.engine.afcanim;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

public abstract class AFCSprite extends Sprite {
	public interface IAFCSpriteCallback {
		void onAFCAnimationFrameChanged(int spriteId);

		void onAFCAnimationEnded(int spriteId);
	}

	/** Frames in every animation of this stand-in. */
	public static final int FRAMES = 8;

	private final Texture2D[] textures;
	private IAFCSpriteCallback callback;
	private float unitInterval = 1f / 16;
	private int loopCount;
	private int frame;
	private int passes;
	private float time;
	private boolean playing;

	protected AFCSprite(Texture2D[] textures) {
		super(textures[0]);
		this.textures = textures;
	}

	public void setAFCSpriteCallback(IAFCSpriteCallback callback) {
		this.callback = callback;
	}

	public void setUnitInterval(float unitInterval) {
		this.unitInterval = unitInterval;
	}

	/** How often a pass repeats after the first; -1 repeats without end. */
	public void setLoopCount(int loopCount) {
		this.loopCount = loopCount;
	}

	public void playAnimation(int index) {
		frame = 0;
		passes = 0;
		time = 0;
		playing = true;
		if (index < textures.length && textures[index] != null)
			setTexture(textures[index]);
	}

	public void tick(float delta) {
		if (!playing)
			return;
		time += delta;
		while (playing && time >= unitInterval) {
			time -= unitInterval;
			frame = (frame + 1) % FRAMES;
			if (callback != null)
				callback.onAFCAnimationFrameChanged(getPointer());
			if (frame == 0) {
				passes++;
				playing = loopCount < 0 || passes <= loopCount;
				if (!playing && callback != null)
					callback.onAFCAnimationEnded(getPointer());
			}
		}
	}
}
