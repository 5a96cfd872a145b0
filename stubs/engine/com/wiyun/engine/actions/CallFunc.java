// Stand-in for the engine's CallFunc (the real engine cannot be had): calls its target's public
// method by name, at once.
package com.wiyun.engine.actions;

import com.wiyun.engine.utils.TargetSelector;

public class CallFunc extends IntervalAction {
	private final Object owner;
	private final String method;

	private CallFunc(Object owner, String method) {
		super(0);
		this.owner = owner;
		this.method = method;
	}

	public static CallFunc make(Object target, String method) {
		return new CallFunc(target, method);
	}

	@Override
	protected void update(float t) {
		new TargetSelector(owner, method + "()", null).invoke();
	}

	@Override
	public CallFunc copy() {
		return new CallFunc(owner, method);
	}
}
