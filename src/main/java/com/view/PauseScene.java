/*
 * Pause overlay pushed over a running GameView2, with four buttons centred at x 400 from y 330
 * down to 90. Continue pops back to the game. Restart calls the game's own btn_reset before
 * popping, so the game is already fresh when it shows again. Help pushes a HelpView over this
 * scene, and back-to-menu replaces the running scene with a new MenuView.
 */
package com.view;

import com.example.light1.R;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;

/**
 * 暂停: continue, restart, help and back to the menu, over the paused game.
 */
public class PauseScene extends Scene {

	private GameView2 gameScene;

	public PauseScene(GameView2 gameScene) {
		this.gameScene = gameScene;
		initImage();
		initButton();
		autoRelease(true);
	}

	private void initImage() {
		Sprite img_bg = Sprite.make(R.drawable.pause_bg);
		img_bg.setAnchor(0, 0);
		img_bg.setPosition(0, 0);
		addChild(img_bg);
	}

	private void initButton() {
		makeButton(R.drawable.i_continue, "btn_continue", 330);
		makeButton(R.drawable.g_reset, "btn_reset", 250);
		makeButton(R.drawable.i_help, "btn_help", 170);
		makeButton(R.drawable.i_back_m, "btn_back_menu", 90);
	}

	private void makeButton(int image, String method, float y) {
		Button button = Button.make(image, image, this, method);
		button.setPosition(400, y);
		button.setClickScale(1.1f);
		addChild(button);
	}

	// 继续
	public void btn_continue() {
		Director.getInstance().popScene();
	}

	// 重新开始
	public void btn_reset() {
		gameScene.btn_reset();
		Director.getInstance().popScene();
	}

	// 帮助
	public void btn_help() {
		HelpView hv = new HelpView(0);
		hv.autoRelease(true);
		Director.getInstance().pushScene(hv);
	}

	// 返回菜单
	public void btn_back_menu() {
		Director.getInstance().replaceScene(new MenuView());
	}
}
