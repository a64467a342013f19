package app.actions;

import kotlin.jvm.functions.Function1;

/** A one-argument callback (kotlin Function1) under the name the callers use. */
public interface ClickAction extends Function1<Object, Object> {
}
