/*
 * Invokes a stored reflective Method on a stored target, passing the requested class as the only
 * argument after calling checkClass on it.
 */
package app.util.collect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import core.BuildInfo;

public final class InstanceMethodCaller extends BuildInfo {
	public final Method method;
	public final Object target;

	public InstanceMethodCaller(Method method, Object target) {
		this.method = method;
		this.target = target;
	}

	@Override
	public final Object call(Class type) throws IllegalAccessException, InvocationTargetException {
		checkClass(type);
		return method.invoke(target, type);
	}
}
