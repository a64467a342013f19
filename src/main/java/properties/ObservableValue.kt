/*
 * Holds a value only setValue changes: it calls onBeforeChange, stores, then onAfterChange; the
 * hooks get the property but neither old nor new value.
 */
package properties

import reflection.PropertyRef

/** kotlin.properties.ObservableProperty under a renamed name: tells before and after each change of the value. */
abstract class ObservableValue(initialValue: Any?) {
    var value: Any? = initialValue
        private set

    open fun onBeforeChange(property: PropertyRef) {}

    open fun onAfterChange(property: PropertyRef) {}

    fun getValue(thisRef: Any?, property: PropertyRef): Any? = value

    /**
     * Equal values still trigger both hooks; a throwing onBeforeChange leaves the value unchanged.
     */
    fun setValue(thisRef: Any?, property: PropertyRef, newValue: Any?) {
        onBeforeChange(property)
        value = newValue
        onAfterChange(property)
    }
}
