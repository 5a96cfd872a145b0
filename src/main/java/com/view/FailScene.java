/*
 * Shows the fail image as a full-screen sprite anchored at the bottom-left corner; initImage adds
 * nothing.
 */
package com.view;

import com.example.light1.R;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;

public class FailScene extends Scene {

	public FailScene() {
		initImage();
		initButton();
	}

	private void initButton() {
		Sprite img_bg = Sprite.make(R.drawable.fail);
		img_bg.setAnchor(0, 0);
		img_bg.setPosition(0, 0);
		img_bg.autoRelease();
		addChild(img_bg);
	}

	private void initImage() {

	}
}
