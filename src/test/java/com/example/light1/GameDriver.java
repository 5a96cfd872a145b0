/*
 * Drives the game under Robolectric through the same entry points a user reaches: starting
 * MainActivity, touches on the view the Director listens to, the back key, and time passing on the
 * main looper. Each input helper then waits 0.1 s so the engine can react. show() turns the
 * running scene's node tree, any open dialog and the latest toast into text that tests compare or
 * search.
 */
package com.example.light1;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Plays the game as a user would, in the game's own coordinates (origin bottom-left, 800x480). */
public class GameDriver {
	/**
	 * The permission is granted before setup(), which runs onCreate and the rest of the start-up
	 * lifecycle before returning the activity.
	 */
	public static MainActivity start() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	public static void waitFor(double seconds) {
		// Advances the looper clock, cutting off fractions below a millisecond, so 0.7 becomes 700
		// ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	private static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Game y counts up from the bottom and view y counts down from the top, so game y 430
		// becomes view y 50.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 480 - y, 0);
		MainActivity.activity.mGLSurfaceView.dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		waitFor(0.1);
	}

	public static void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		touch(MotionEvent.ACTION_UP, x2, y2);
		waitFor(0.1);
	}

	public static void back() {
		MainActivity.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		MainActivity.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		waitFor(0.1);
	}

	public static Scene scene() {
		return Director.getInstance().getRunningScene();
	}

	/** The running screen as text. */
	public static String show() {
		StringBuilder out = new StringBuilder();
		if (MainActivity.activity.isFinishing())
			return out.append("The game has ended.\n").toString();
		out.append("== ").append(scene().getClass().getSimpleName()).append(" ==\n");
		list(scene(), "", out);
		Dialog dialog = Director.getInstance().getDialog();
		if (dialog != null)
			out.append(dialog).append('\n');
		if (ShadowToast.getTextOfLatestToast() != null)
			out.append("Toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		return out.toString();
	}

	/**
	 * Depth-first, each child before its own children, with two more spaces of indent per level.
	 */
	private static void list(Node node, String indent, StringBuilder out) {
		for (Node child : node.getChildren()) {
			out.append(indent).append(child).append('\n');
			list(child, indent + "  ", out);
		}
	}
}
