// Stand-in for the engine's Layer (the real engine cannot be had): a node the size of the window.
package com.wiyun.engine.nodes;

public class Layer extends Node {
	protected Layer() {
		setContentSize(Director.getInstance().getWindowSize().width, Director.getInstance().getWindowSize().height);
		setAnchor(0, 0);
	}
}
