// Stand-in for the engine's Director (the real engine cannot be had): the 800x480 window, the
// scene stack (run, push, pop and replace take effect at the next frame; popping the last scene
// finishes the activity), a frame loop of 60 a second on the main looper that ticks only the
// running scene, and the routing of the view's touches and the back key. Nothing is drawn.
package com.wiyun.engine.nodes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.transitions.TransitionScene;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Director {
	private static Director instance;

	private final WYSize windowSize = new WYSize(800, 480);
	private final LinkedList<Scene> scenes = new LinkedList<Scene>();
	private final List<Runnable> pending = new ArrayList<Runnable>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			frame((now - lastFrame) / 1000f);
			lastFrame = now;
			handler.postAtTime(this, firstFrame + ++frames * 1000 / 60);
		}
	};
	private long firstFrame;
	private long frames;
	private long lastFrame;
	private Context context;
	private final List<Dialog> dialogs = new ArrayList<Dialog>();
	private Node touched;

	public static Director getInstance() {
		if (instance == null)
			instance = new Director();
		return instance;
	}

	/** Takes the view's touches and starts the frame loop; an earlier game's scenes are dropped. */
	public void attachInView(View view) {
		context = view.getContext();
		scenes.clear();
		pending.clear();
		dialogs.clear();
		touched = null;
		view.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return touch(event);
			}
		});
		handler.removeCallbacks(frame);
		firstFrame = lastFrame = SystemClock.uptimeMillis();
		frames = 1;
		handler.postAtTime(frame, firstFrame + 1000 / 60);
	}

	public Context getContext() {
		return context;
	}

	public WYSize getWindowSize() {
		return windowSize;
	}

	/** Screen coordinates (y down) to game coordinates (y up). */
	public WYPoint convertToGL(float x, float y) {
		return new WYPoint(x, windowSize.height - y);
	}

	// scenes

	public void runWithScene(Scene scene) {
		scenes.clear();
		scenes.push(scene);
	}

	public void pushScene(final Scene scene) {
		pending.add(new Runnable() {
			public void run() {
				scenes.push(scene);
			}
		});
	}

	public void popScene() {
		pending.add(new Runnable() {
			public void run() {
				scenes.poll();
				if (scenes.isEmpty())
					((Activity) context).finish();
			}
		});
	}

	public void replaceScene(final Scene scene) {
		pending.add(new Runnable() {
			public void run() {
				scenes.poll();
				scenes.push(scene);
			}
		});
	}

	public Scene getRunningScene() {
		return scenes.peek();
	}

	/** The topmost dialog shown over the running scene, or null; a later dialog shows over one before it. */
	public Dialog getDialog() {
		for (int i = dialogs.size() - 1; i >= 0; i--)
			if (dialogs.get(i).getScene() == getRunningScene())
				return dialogs.get(i);
		return null;
	}

	public void showDialog(Dialog dialog) {
		dialogs.add(dialog);
	}

	public void dismissDialog(Dialog dialog) {
		dialogs.remove(dialog);
	}

	private void frame(float delta) {
		List<Runnable> due = new ArrayList<Runnable>(pending);
		pending.clear();
		for (Runnable change : due)
			change.run();
		Scene running = getRunningScene();
		if (running instanceof TransitionScene && ((TransitionScene) running).elapse(delta)) {
			scenes.poll();
			scenes.push(((TransitionScene) running).getInScene());
			return;
		}
		if (running != null)
			for (Node node : tree(running, new ArrayList<Node>()))
				node.tick(delta);
	}

	private static List<Node> tree(Node node, List<Node> out) {
		out.add(node);
		for (Node child : node.getChildren())
			tree(child, out);
		return out;
	}

	// input

	private boolean touch(MotionEvent event) {
		Scene running = getRunningScene();
		if (running == null || running instanceof TransitionScene)
			return false;
		WYPoint p = convertToGL(event.getX(), event.getY());
		Dialog open = getDialog();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touched = open != null ? open : hit(running, p);
			if (touched instanceof Dialog)
				((Dialog) touched).touchBegan(p.x, p.y);
			else if (touched instanceof Button)
				((Button) touched).press();
			else if (touched instanceof PageControl)
				((PageControl) touched).touchBegan(p.x);
			else if (running.isTouchEnabled()) {
				touched = running;
				running.wyTouchesBegan(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (touched instanceof PageControl)
				((PageControl) touched).touchMoved(p.x);
			else if (touched == running)
				running.wyTouchesMoved(event);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Node node = touched;
			touched = null;
			if (node instanceof Dialog)
				((Dialog) node).touchEnded(p.x, p.y);
			else if (node instanceof Button)
				((Button) node).release(node.hitTest(p.x, p.y));
			else if (node instanceof PageControl)
				((PageControl) node).touchEnded(p.x, p.y);
			else if (node == running)
				running.wyTouchesEnded(event);
			break;
		}
		return true;
	}

	/** The topmost Button under the point, else a PageControl under it, else null. */
	private static Node hit(Scene scene, WYPoint p) {
		List<Node> nodes = tree(scene, new ArrayList<Node>());
		Node pages = null;
		for (int i = nodes.size() - 1; i >= 0; i--) {
			Node node = nodes.get(i);
			if (node instanceof Button && node.hitTest(p.x, p.y))
				return node;
			if (node instanceof PageControl && pages == null && node.hitTest(p.x, p.y))
				pages = node;
		}
		return pages;
	}

	/** The back key: an open dialog's back-key button, else the running scene's wyKeyDown. */
	public boolean onKeyDown(KeyEvent event) {
		Dialog open = getDialog();
		if (open != null)
			return open.pressBackKey();
		Scene running = getRunningScene();
		return running != null && running.wyKeyDown(event);
	}
}
