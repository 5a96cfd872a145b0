// Stand-in for the engine's Label (the real engine cannot be had): holds its text, size and
// colour; a named font is loaded from the assets, so a missing font fails as on a device.
package com.wiyun.engine.nodes;

import android.graphics.Typeface;

import com.wiyun.engine.types.WYColor3B;

public class Label extends Node {
	private String text;
	private float fontSize;
	private WYColor3B color = new WYColor3B(255, 255, 255);

	private Label(String text, float fontSize) {
		this.fontSize = fontSize;
		setText(text);
	}

	public static Label make(String text) {
		return new Label(text, 20);
	}

	public static Label make(String text, float fontSize) {
		return new Label(text, fontSize);
	}

	public static Label make(String text, float fontSize, String fontPath, boolean smooth, float lineWidth, int alignment) {
		Typeface.createFromAsset(Director.getInstance().getContext().getAssets(), fontPath);
		return new Label(text, fontSize);
	}

	public void setText(String text) {
		this.text = text;
		setContentSize(text.length() * fontSize * 0.6f, fontSize);
	}

	public String getText() {
		return text;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
		setText(text);
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	@Override
	protected String describe() {
		return "Label \"" + text + "\" rgb(" + color.r + "," + color.g + "," + color.b + ")";
	}
}
