// Stand-in for the engine's TransitionScene (the real engine cannot be had): runs for its duration
// and then gives way to the scene it brings in.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class TransitionScene extends Scene {
	private final float duration;
	private final Scene inScene;
	private float elapsed;

	protected TransitionScene(float duration, Scene inScene) {
		this.duration = duration;
		this.inScene = inScene;
	}

	/** Lets time pass; true once the transition is over. */
	public boolean elapse(float delta) {
		elapsed += delta;
		return elapsed >= duration;
	}

	public Scene getInScene() {
		return inScene;
	}

	@Override
	protected String describe() {
		return getClass().getSimpleName() + " to " + inScene.getClass().getSimpleName();
	}
}
