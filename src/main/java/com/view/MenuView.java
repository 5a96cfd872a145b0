/*
 * Main menu scene: a full-screen background, five buttons, and the menu tune started as soon as it
 * is built. Start, help and about push their scenes on top of the menu, so those scenes can pop
 * back to it. Exit finishes the activity. The sound button flips music and effects together and
 * swaps its own image to match, which is why that one button is kept in a field.
 */
package com.view;

import android.app.Activity;

import com.example.light1.R;
import com.util.RecordManager;
import com.util.SoundManager;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 主菜单: start, help, about, sound and exit.
 */
public class MenuView extends Scene {

	private Button btn_sound;

	public MenuView() {
		initImage();
		initButton();
		SoundManager.getInstance().playBG(R.raw.memu_bm);
	}

	private void initImage() {
		Sprite img_bg = Sprite.make(R.drawable.menu_001);
		img_bg.setAnchor(0, 0);
		img_bg.setPosition(0, 0);
		addChild(img_bg);
	}

	private void initButton() {
		makeButton(R.drawable.btn_001, "btn_start", 400, 300);
		makeButton(R.drawable.m_help1, "btn_help", 400, 215);
		makeButton(R.drawable.about1, "btn_about", 400, 130);
		makeButton(R.drawable.m_exit, "btn_exit", 400, 45);
		// 声音: the same two images as GameView2's music button
		btn_sound = makeButton(SoundManager.getInstance().isAudio() ? R.drawable.m_music_off : R.drawable.m_music_on, "btn_sound", 740, 420);
	}

	/**
	 * The string names the public method of this scene that a click calls, so renaming a handler
	 * without changing its string leaves the button dead.
	 */
	private Button makeButton(int image, String method, float x, float y) {
		Button button = Button.make(image, image, this, method);
		button.setPosition(x, y);
		button.autoRelease();
		button.setClickScale(1.1f);
		addChild(button);
		return button;
	}

	// 开始: the first play shows the help, whose back button starts level 1
	public void btn_start() {
		Scene scene;
		// A stored DS_level of 0 means no level is recorded yet, so the help opens with 1, whose
		// back button leads into level 1 rather than back to the menu.
		if (RecordManager.getLevel(RecordManager.DS_level) == 0) {
			scene = new HelpView(1);
		} else {
			scene = new LevelS1();
		}
		scene.autoRelease(true);
		Director.getInstance().pushScene(scene);
	}

	// 帮助
	public void btn_help() {
		HelpView hv = new HelpView(0);
		hv.autoRelease(true);
		Director.getInstance().pushScene(hv);
	}

	// 关于
	public void btn_about() {
		AboutView av = new AboutView();
		av.autoRelease(true);
		Director.getInstance().pushScene(av);
	}

	// 声音: music and effects on and off together
	public void btn_sound() {
		SoundManager sound = SoundManager.getInstance();
		sound.setAudio(!sound.isAudio());
		// Effects copy the new music flag, so after any click both flags match, even if they
		// differed before.
		sound.setEffect(sound.isAudio());

		// The image shows m_music_off while sound is on and m_music_on while it is off.
		Texture2D img = Texture2D.makePNG(sound.isAudio() ? R.drawable.m_music_off : R.drawable.m_music_on);
		btn_sound.setTexture(img, img, null, null);

		if (sound.isAudio()) {
			sound.playBG(R.raw.memu_bm);
		} else {
			sound.pause();
		}
	}

	// 退出
	public void btn_exit() {
		((Activity) Director.getInstance().getContext()).finish();
	}
}
