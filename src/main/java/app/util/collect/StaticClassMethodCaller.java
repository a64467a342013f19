/*
 * Invokes a stored static Method with the requested class and Object.class as its two arguments,
 * after calling checkClass on the class.
 */
package app.util.collect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import core.BuildInfo;

public final class StaticClassMethodCaller extends BuildInfo {
	public final Method method;

	public StaticClassMethodCaller(Method method) {
		this.method = method;
	}

	@Override
	public final Object call(Class type) throws IllegalAccessException, InvocationTargetException {
		checkClass(type);
		return method.invoke(null, type, Object.class);
	}
}
