// Stand-in for the engine's Dialog (the real engine cannot be had): a background, a content node
// and buttons, shown over the running scene. A tapped button closes the dialog and calls its
// selector (none: it only closes); the back key presses the button given for it.
package com.wiyun.engine.dialog;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Dialog extends Node {
	private final List<Node> buttons = new ArrayList<Node>();
	private final List<Label> labels = new ArrayList<Label>();
	private final List<TargetSelector> selectors = new ArrayList<TargetSelector>();
	private Node content;
	private float[] padding;
	private DialogPopupTransition transition;
	private int backKeyButton = -1;
	private int pressed = -1;
	private Scene scene;

	private Dialog() {
		setAnchor(0, 0);
	}

	public static Dialog make() {
		return new Dialog();
	}

	public Dialog setBackground(Node background) {
		background.setPosition(400, 240);
		addChild(background);
		return this;
	}

	public Dialog setBackgroundPadding(float left, float top, float right, float bottom) {
		padding = new float[] { left, top, right, bottom };
		return this;
	}

	public Dialog setContent(Node content) {
		this.content = content;
		content.setPosition(400, 270);
		addChild(content);
		return this;
	}

	public Dialog addButton(Node button, Label label, TargetSelector selector) {
		buttons.add(button);
		labels.add(label);
		selectors.add(selector);
		addChild(button);
		addChild(label);
		float x = 400 - 80 * (buttons.size() - 1);
		for (int i = 0; i < buttons.size(); i++, x += 160) {
			buttons.get(i).setPosition(x, 180);
			labels.get(i).setPosition(x, 180);
		}
		return this;
	}

	public Dialog addTwoColumnsButton(Node button1, Label label1, TargetSelector selector1, Node button2, Label label2,
			TargetSelector selector2) {
		return addButton(button1, label1, selector1).addButton(button2, label2, selector2);
	}

	public Dialog setTransition(DialogPopupTransition transition) {
		this.transition = transition;
		return this;
	}

	public Dialog setBackKeyEquivalentButtonIndex(int index) {
		backKeyButton = index;
		return this;
	}

	public Dialog show(boolean withTransition) {
		scene = Director.getInstance().getRunningScene();
		Director.getInstance().showDialog(this);
		return this;
	}

	public Scene getScene() {
		return scene;
	}

	private int buttonAt(float x, float y) {
		for (int i = 0; i < buttons.size(); i++)
			if (buttons.get(i).hitTest(x, y))
				return i;
		return -1;
	}

	public void touchBegan(float x, float y) {
		pressed = buttonAt(x, y);
	}

	public void touchEnded(float x, float y) {
		if (pressed >= 0 && pressed == buttonAt(x, y))
			press(pressed);
		pressed = -1;
	}

	/** Presses the back-key button; false when the dialog has none. */
	public boolean pressBackKey() {
		if (backKeyButton < 0 || backKeyButton >= buttons.size())
			return false;
		press(backKeyButton);
		return true;
	}

	private void press(int index) {
		Director.getInstance().dismissDialog(this);
		if (selectors.get(index) != null)
			selectors.get(index).invoke();
	}

	@Override
	protected String describe() {
		StringBuilder s = new StringBuilder("Dialog \"" + (content instanceof Label ? ((Label) content).getText() : content) + "\"");
		for (int i = 0; i < buttons.size(); i++)
			s.append(" [").append(labels.get(i).getText()).append(" at (").append(Math.round(buttons.get(i).getPositionX())).append(",")
					.append(Math.round(buttons.get(i).getPositionY())).append(")]");
		return s.toString();
	}
}
