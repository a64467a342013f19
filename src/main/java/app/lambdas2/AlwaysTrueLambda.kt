/*
 * A function object that ignores its argument and always returns true.
 */
package app.lambdas2

object AlwaysTrueLambda : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return true
    }
}
