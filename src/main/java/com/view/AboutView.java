/*
 * Shows a static about screen: a background, a centred about image and a back button that pops
 * this scene.
 */
package com.view;

import com.example.light1.R;
import com.util.T;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;

public class AboutView extends Scene {

	/**
	 * The background is added first so the later children draw over it.
	 */
	public AboutView() {
		initImage();
		initButton();
		initLabel();
	}

	private void initLabel() {
		Sprite img_title = Sprite.make(R.drawable.about1);
		img_title.setPosition(T.s.width / 2,
				T.s.height / 2);
		img_title.setAnchor(0.5f, 0.5f);
		addChild(img_title);
	}

	private void initButton() {
		// The button calls btn_exit by name, so renaming that method breaks the back button.
		Button btn_back = Button.make(R.drawable.back, R.drawable.back, this,
				"btn_exit");
		btn_back.setPosition(720, 400);
		btn_back.autoRelease();
		btn_back.setClickScale(1.1f);
		addChild(btn_back);
	}

	public void btn_exit() {
		Director.getInstance().popScene();
	}

	private void initImage() {
		Sprite img_bg = Sprite.make(R.drawable.a_bg);
		img_bg.setAnchor(0, 0);
		img_bg.setPosition(0, 0);
		addChild(img_bg);
	}

}
