/*
 * Declares an invoke-descriptor factory that always throws UnsupportedOperationException, whatever
 * class or extension flag it gets.
 */
package ne

/** kotlin-reflect's FunctionInvokeDescriptor factory; not bundled, so it throws. */
object FunctionTypes {
    @JvmStatic
    fun create(functionClass: app.reflect2.FunctionClassDescriptor, isExtension: Boolean): qe.ClassConstructorDescriptor =
        throw UnsupportedOperationException("kotlin-reflect internals are not bundled")
}
