// Stand-in for the engine's DialogPopupTransition (the real engine cannot be had): names how a
// dialog appears; nothing is animated here.
package com.wiyun.engine.dialog;

public class DialogPopupTransition {
	public static DialogPopupTransition make() {
		return new DialogPopupTransition();
	}
}
