/*
 * A function object that takes three arguments, ignores them, and does nothing.
 */
package app.lambdas2

object UnitLambda3 : (Any?, Any?, Any?) -> Unit {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
    }
}
