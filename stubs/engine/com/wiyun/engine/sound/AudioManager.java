// Stand-in for the engine's AudioManager (the real engine cannot be had; there is no audio device
// here): checks that each sound it is given exists in res/raw and keeps what plays, is paused or
// stopped, and which effects were played.
package com.wiyun.engine.sound;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AudioManager {
	private static int background;
	private static boolean playing;
	private static boolean paused;
	private static int backgroundStarts;
	private static final List<Integer> effects = new ArrayList<Integer>();

	private static void check(int resId) {
		try {
			Director.getInstance().getContext().getResources().openRawResource(resId).close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void preloadBackgroundMusic(int resId, int format) {
		check(resId);
	}

	public static void preloadEffect(int resId, int format) {
		check(resId);
	}

	public static void playBackgroundMusic(int resId, int format, int loops) {
		check(resId);
		background = resId;
		playing = true;
		paused = false;
		backgroundStarts++;
	}

	public static boolean isBackgroundPlaying() {
		return playing;
	}

	public static void pauseBackgroundMusic() {
		if (playing) {
			playing = false;
			paused = true;
		}
	}

	public static void stopBackgroundMusic() {
		playing = false;
		paused = false;
	}

	public static void playEffect(int resId) {
		check(resId);
		effects.add(resId);
	}

	/** The tune last started, playing or paused; 0 when stopped. */
	public static int getBackgroundMusic() {
		return playing || paused ? background : 0;
	}

	/** How often a tune was started from its beginning. */
	public static int getBackgroundStarts() {
		return backgroundStarts;
	}

	public static List<Integer> getPlayedEffects() {
		return effects;
	}
}
