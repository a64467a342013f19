/*
 * A function of one object to one object, usable wherever Kotlin expects a Function1.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

public interface ClickAction extends Function1<Object, Object> {
}
