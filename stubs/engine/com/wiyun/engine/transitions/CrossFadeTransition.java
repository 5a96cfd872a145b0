// Stand-in for the engine's CrossFadeTransition (the real engine cannot be had): a transition that
// shows its scene when its time is up.
package com.wiyun.engine.transitions;

import com.wiyun.engine.nodes.Scene;

public class CrossFadeTransition extends TransitionScene {
	private CrossFadeTransition(float duration, Scene inScene) {
		super(duration, inScene);
	}

	public static CrossFadeTransition make(float duration, Scene inScene) {
		return new CrossFadeTransition(duration, inScene);
	}
}
