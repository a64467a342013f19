/*
 * Runs the handler on element and never throws: on success the given exception comes back
 * unchanged; a thrown throwable is added as suppressed to it, or, when it is null, wrapped in a
 * new RuntimeException naming the element.
 */
package app.coroutines

/**
 * Stands in for kotlinx-coroutines' internal callUndeliveredElementCatchingException: runs the
 * undelivered-element handler and returns what it threw, wrapped, instead of throwing.
 */
fun <E> ((E) -> Unit).callUndeliveredElementCatchingException(element: E, undeliveredElementException: RuntimeException?): RuntimeException? {
    try {
        invoke(element)
    } catch (ex: Throwable) {
        if (undeliveredElementException == null) {
            return RuntimeException("Exception in undelivered element handler for $element", ex)
        }
        undeliveredElementException.addSuppressed(ex)
    }
    return undeliveredElementException
}
