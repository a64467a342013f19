/*
 * Single-argument function that ignores its receiver and always returns false.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

object NullableFalseMapper : Lambda<Any?>(1), (Any) -> Any? {
    override fun invoke(receiver: Any): Any? {
        return false
    }
}
