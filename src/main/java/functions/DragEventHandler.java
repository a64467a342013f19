/*
 * Two-argument Kotlin function type, callable from Java as a lambda.
 */
package functions;

import kotlin.jvm.functions.Function2;

public interface DragEventHandler extends Function2<Object, Object, Object> {
}
