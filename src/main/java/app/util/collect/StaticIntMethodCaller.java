/*
 * Invokes a stored static Method with the requested class and an int set at construction, which
 * reflection boxes, after calling checkClass on the class.
 */
package app.util.collect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import core.BuildInfo;

public final class StaticIntMethodCaller extends BuildInfo {
	public final int argument;
	public final Method method;

	public StaticIntMethodCaller(int argument, Method method) {
		this.method = method;
		this.argument = argument;
	}

	@Override
	public final Object call(Class type) throws IllegalAccessException, InvocationTargetException {
		checkClass(type);
		return method.invoke(null, type, argument);
	}
}
