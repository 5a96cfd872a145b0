/*
 * Starts the game. One plain View becomes the content, and the Director draws into it and takes
 * its touches. SoundManager gets the menu tune, five game tunes and three effects. LogoScene runs
 * first, and user info is registered last.
 */
package com.example.light1;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.util.SoundManager;
import com.view.LogoScene;
import com.wiyun.engine.nodes.Director;

public class MainActivity extends Activity {

	public static MainActivity activity;

	/** 接收触摸的视图 */
	public View mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;

		mGLSurfaceView = new View(this);
		setContentView(mGLSurfaceView);
		Director.getInstance().attachInView(mGLSurfaceView);

		// 背景音乐和音效
		SoundManager.getInstance().init(
				new int[] { R.raw.memu_bm, R.raw.gm_0, R.raw.gm_1, R.raw.gm_2, R.raw.gm_3, R.raw.gm_4 },
				new int[] { R.raw.bj, R.raw.pass, R.raw.shuxing_up });

		Director.getInstance().runWithScene(new LogoScene());

		new UserInfoRegister(this).register();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys go to the Director first, and only those it leaves unhandled reach the default
		// Activity handling.
		if (Director.getInstance().onKeyDown(event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
