// Stand-in for the engine's Action (the real engine cannot be had): something a node runs frame by
// frame until it is done; its callback hears the start, each update and the stop.
package com.wiyun.engine.actions;

import com.wiyun.engine.nodes.Node;

public abstract class Action {
	public interface Callback {
		void onStart(int actionPointer);

		void onStop(int actionPointer);

		void onUpdate(int actionPointer, float t);
	}

	private static int nextPointer = 1;

	private final int pointer = nextPointer++;
	protected Node target;
	private Callback callback;

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	public Action autoRelease() {
		return this;
	}

	public abstract Action copy();

	public abstract boolean isDone();

	/** Lets delta seconds of the action pass. */
	public abstract void step(float delta);

	public void start(Node target) {
		this.target = target;
		if (callback != null)
			callback.onStart(pointer);
	}

	protected void updated(float t) {
		if (callback != null)
			callback.onUpdate(pointer, t);
	}

	/** Called by the node once the action is done and taken off it. */
	public void stopped() {
		if (callback != null)
			callback.onStop(pointer);
	}
}
