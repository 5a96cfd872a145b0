/*
 * Final win scene: a full-screen picture and one button at (400, 80) whose click replaces the
 * running scene with a new MenuView.
 */
package com.view;

import com.example.light1.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;

/**
 * 通关: shown after the last level, with one button back to the menu.
 */
public class WINLastScene extends Scene {

	public WINLastScene() {
		initImage();
		initButton();
		autoRelease(true);
	}

	private void initImage() {
		Sprite img_bg = Sprite.make(R.drawable.win_last);
		img_bg.setAnchor(0, 0);
		img_bg.setPosition(0, 0);
		addChild(img_bg);
	}

	private void initButton() {
		Button btn_back = Button.make(R.drawable.w_backmenu, R.drawable.w_backmenu, this, "btn_back_menu");
		btn_back.setPosition(400, 80);
		btn_back.setClickScale(1.1f);
		addChild(btn_back);
	}

	public void btn_back_menu() {
		Director.getInstance().replaceScene(new MenuView());
	}
}
