// Stand-in for the engine's Button (the real engine cannot be had): shows its normal texture and,
// when released inside after a press, calls its target's public method by name.
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.utils.TargetSelector;

public class Button extends Node {
	private Texture2D normal;
	private final TargetSelector selector;
	private float clickScale = 1;

	private Button(Texture2D normal, Object target, String method) {
		this.selector = new TargetSelector(target, method + "()", null);
		setTexture(normal, null, null, null);
	}

	public static Button make(int normal, int selected, Object target, String method) {
		Texture2D.makePNG(selected);
		return new Button(Texture2D.makePNG(normal), target, method);
	}

	public void setTexture(Texture2D normal, Texture2D selected, Texture2D disabled, Texture2D focused) {
		this.normal = normal;
		setContentSize(normal.getWidth(), normal.getHeight());
	}

	public void setClickScale(float scale) {
		clickScale = scale;
	}

	void press() {
		setScale(clickScale);
	}

	void release(boolean inside) {
		setScale(1);
		if (inside)
			selector.invoke();
	}

	@Override
	protected String describe() {
		return "Button " + normal;
	}
}
