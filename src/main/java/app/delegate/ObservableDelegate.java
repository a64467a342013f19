/*
 * Property delegate that holds a value and runs a no-argument callback, here an ActionDispatcher,
 * when a write changes the value. A write that Checks.areEqual finds equal to the current value is
 * ignored.
 */
package app.delegate;

import app.dispatch2.ActionDispatcher;
import kotlin.reflect.KProperty;

import app.checks.Checks;

import kotlin.jvm.functions.Function0;

import kotlin.properties.ReadWriteProperty;

public final class ObservableDelegate implements ReadWriteProperty {
	public final Function0 callback;
	public Object value;

	public ObservableDelegate(Object initialValue, ActionDispatcher actionDispatcher) {
		this.callback = actionDispatcher;
		this.value = initialValue;
	}

	@Override public final Object getValue(Object obj, KProperty kProperty) {
		Checks.checkParameterNotNull(kProperty, "property");
		return this.value;
	}

	@Override public final void setValue(Object thisRef, KProperty kProperty, Object obj2) {
		Checks.checkParameterNotNull(kProperty, "property");
		if (!Checks.areEqual(this.value, obj2)) {
			// The value is stored before the callback runs, so the callback already reads the new
			// value.
			this.value = obj2;
			this.callback.invoke();
		}
	}
}
