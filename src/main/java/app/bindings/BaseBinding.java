/*
 * Abstract ViewBinding base with no members; subclasses must supply getRoot.
 */
package app.bindings;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBinding implements ViewBinding {}
