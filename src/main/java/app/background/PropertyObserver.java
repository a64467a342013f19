/*
 * Observable value, starting at null, that calls one completion before each change of the observed
 * property and another after it.
 */
package app.background;

import checks.Checks;

import functions.Completion;

import properties.ObservableValue;

import reflection.PropertyRef;

public final class PropertyObserver extends ObservableValue {
    public final Completion afterChange;
    public final Completion beforeChange;

    /**
     * Neither completion is checked for null before it is invoked, so both must be supplied. The
     * property passed to the callbacks is only checked, never used.
     */
    public PropertyObserver(Completion beforeChange, Completion afterChange) {
        super(null);
        this.beforeChange = beforeChange;
        this.afterChange = afterChange;
    }

    @Override
    public final void onAfterChange(PropertyRef property) {
        Checks.checkNotNullParameter(property, "property");
        this.afterChange.invoke();
    }

    @Override
    public final void onBeforeChange(PropertyRef property) {
        Checks.checkNotNullParameter(property, "property");
        this.beforeChange.invoke();
    }
}
