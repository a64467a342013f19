package app.delegate;

import app.dispatch2.ActionDispatcher;
import app.reflect.KProperty;

import app.checks.Checks;

import app.functions.Completion;

import app.properties.ReadWriteProperty;

/**
 * Delegate that fires the callback only when a set changes the value.
 */
public final class ObservableDelegate implements ReadWriteProperty {
	public final Completion callback;
	public Object value;

	public ObservableDelegate(Object initialValue, ActionDispatcher actionDispatcher) {
		this.callback = actionDispatcher;
		this.value = initialValue;
	}

	@Override public final Object getValue(Object obj, KProperty kProperty) {
		Checks.checkParameterNotNull(kProperty, "property");
		return this.value;
	}

	public final void setValue(Object obj2, KProperty kProperty) {
		Checks.checkParameterNotNull(kProperty, "property");
		// Equal values, including null replaced by null, do not trigger the callback.
		if (!Checks.areEqual(this.value, obj2)) {
			this.value = obj2;
			this.callback.invoke();
		}
	}
}
