// Stand-in for the engine's Node (the real engine cannot be had): a tree node with a position,
// anchor, scale, size, tag, children, running actions and scheduled selectors, which the
// Director's frame loop ticks while its scene runs. Nothing is drawn.
package com.wiyun.engine.nodes;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node {
	private static final Map<Integer, Node> nodes = new HashMap<Integer, Node>();
	private static int nextPointer = 1;

	private final int pointer = nextPointer++;
	private final List<Node> children = new ArrayList<Node>();
	private final List<Action> actions = new ArrayList<Action>();
	private final List<TargetSelector> selectors = new ArrayList<TargetSelector>();
	private Node parent;
	private float x, y;
	private float anchorX = 0.5f, anchorY = 0.5f;
	private float scale = 1;
	private float width, height;
	private int alpha = 255;
	private int tag = -1;
	private boolean touchEnabled;

	protected Node() {
		nodes.put(pointer, this);
	}

	/** The node behind a pointer that an engine callback passes. */
	public static Node from(int pointer) {
		return nodes.get(pointer);
	}

	public int getPointer() {
		return pointer;
	}

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean release) {
		return this;
	}

	// tree

	public void addChild(Node child) {
		child.parent = this;
		children.add(child);
	}

	public void removeChild(Node child, boolean cleanup) {
		if (child != null && children.remove(child))
			child.parent = null;
	}

	public void removeChild(int tag, boolean cleanup) {
		removeChild(getChild(tag), cleanup);
	}

	public void removeAllChildren(boolean cleanup) {
		for (Node child : children)
			child.parent = null;
		children.clear();
	}

	public Node getChild(int tag) {
		for (Node child : children)
			if (child.tag == tag)
				return child;
		return null;
	}

	public int getChildCount() {
		return children.size();
	}

	public List<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	// geometry

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}

	public void setContentSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	/** Whether a point in game coordinates lies on this node, as drawn with anchor and scale. */
	public boolean hitTest(float px, float py) {
		float ox = 0, oy = 0;
		for (Node p = parent; p != null; p = p.parent) {
			ox += p.x;
			oy += p.y;
		}
		float w = width * Math.abs(scale), h = height * Math.abs(scale);
		float left = ox + x - anchorX * w, bottom = oy + y - anchorY * h;
		return px >= left && px <= left + w && py >= bottom && py <= bottom + h;
	}

	// actions and schedules

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	public void stopAllActions() {
		actions.clear();
	}

	public void schedule(TargetSelector selector) {
		selectors.add(selector);
	}

	/** One frame: runs the actions and then the scheduled selectors. */
	void tick(float delta) {
		for (Action action : new ArrayList<Action>(actions)) {
			if (!actions.contains(action))
				continue;
			action.step(delta);
			if (action.isDone()) {
				actions.remove(action);
				action.stopped();
			}
		}
		for (TargetSelector selector : new ArrayList<TargetSelector>(selectors))
			selector.invoke(delta);
	}

	// input

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean isTouchEnabled() {
		return touchEnabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesPointerBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}

	public boolean wyKeyDown(KeyEvent event) {
		return false;
	}

	/** What the node shows, for the text screen. */
	protected String describe() {
		return getClass().getSimpleName();
	}

	@Override
	public String toString() {
		return describe() + " at (" + Math.round(x) + "," + Math.round(y) + ")";
	}
}
