// Stand-in for the engine's Scene (the real engine cannot be had): a node the size of the window
// that the Director runs.
package com.wiyun.engine.nodes;

public class Scene extends Node {
	public Scene() {
		setContentSize(Director.getInstance().getWindowSize().width, Director.getInstance().getWindowSize().height);
		setAnchor(0, 0);
	}
}
