/*
 * Wraps the engine's AudioManager behind a lazily made singleton. Two switches, audio and effect,
 * gate background music and sound effects. init preloads the resources once.
 */
package com.util;

import com.wiyun.engine.sound.AudioManager;

public class SoundManager {
	private static SoundManager sound;

	/**
	 * 单例模式
	 */
	public static SoundManager getInstance() {
		if (sound == null)
			sound = new SoundManager();
		return sound;
	}

	/**
	 * 加载音效资源
	 */
	public void init(int[] audio_name, int[] effect_name) {
		for (int i = 0; i < audio_name.length; i++)
			AudioManager.preloadBackgroundMusic(audio_name[i], 3);

		for (int i = 0; i < effect_name.length; i++)
			AudioManager.preloadEffect(effect_name[i], 3);
	}

	/**
	 * Id of the last requested track, -1 before any.
	 */
	private int music_id = -1;

	/**
	 * 背景音乐循环播放
	 * 
	 * @param id
	 */
	public void playBG(int id) {
		// Does nothing until setAudio(true); audio and effect both start false. The same id does
		// not restart the music while it plays.
		if (audio) {
			if (id != music_id || !AudioManager.isBackgroundPlaying()) {
				this.stop();
				AudioManager.playBackgroundMusic(id, 3, -1);
			}
			music_id = id;
		}
	}

	public void pause() {
		// Acts only while audio is off, so it halts music still playing after setAudio(false).
		if (audio == false) {
			if (AudioManager.isBackgroundPlaying())
				AudioManager.pauseBackgroundMusic();
		}
	}

	public void stop() {
		// Acts only while audio is on; playBG relies on it to end the old track.
		if (audio) {
			if (AudioManager.isBackgroundPlaying())
				AudioManager.stopBackgroundMusic();
		}
	}

	/**
	 * 播放音效
	 * 
	 * @param id
	 */
	public void playEffect(int id) {
		// Ignored until setEffect(true).
		if (effect)
			AudioManager.playEffect(id);
	}

	private boolean audio;

	public boolean isAudio() {
		return audio;
	}

	public void setAudio(boolean audio) {
		this.audio = audio;
	}

	private boolean effect;

	public boolean isEffect() {
		return effect;
	}

	public void setEffect(boolean effect) {
		this.effect = effect;
	}
}
