// Stand-in for the engine's TargetSelector (the real engine cannot be had): calls a public method
// of the target found by its signature string, such as "updata(float)", with the given arguments.
package com.wiyun.engine.utils;

import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String name;
	private final int count;
	private final Object[] args;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		int open = signature.indexOf('(');
		this.name = signature.substring(0, open);
		String params = signature.substring(open + 1, signature.length() - 1).trim();
		this.count = params.isEmpty() ? 0 : params.split(",").length;
		this.args = args;
	}

	/** Calls the method; with a delta, the first (float) argument is the frame's delta. */
	public void invoke(float delta) {
		Object[] values = args == null ? new Object[0] : args.clone();
		if (values.length > 0 && values[0] instanceof Float)
			values[0] = delta;
		invoke(values);
	}

	public void invoke() {
		invoke(args == null ? new Object[0] : args);
	}

	private void invoke(Object[] values) {
		for (Method m : target.getClass().getMethods()) {
			if (m.getName().equals(name) && m.getParameterTypes().length == count) {
				try {
					m.invoke(target, values);
				} catch (java.lang.reflect.InvocationTargetException e) {
					if (e.getCause() instanceof RuntimeException)
						throw (RuntimeException) e.getCause();
					throw new RuntimeException(name, e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(name, e);
				}
				return;
			}
		}
		throw new IllegalArgumentException("no method " + name + " in " + target.getClass());
	}
}
