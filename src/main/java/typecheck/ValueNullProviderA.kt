/*
 * Fills a FunctionDescriptor-to-value function slot, ignoring the descriptor it receives entirely.
 */
package typecheck

import descriptors.FunctionDescriptor

/**
 * Always returns null.
 */
object ValueNullProviderA : (FunctionDescriptor) -> Any? {
    override fun invoke(descriptor: FunctionDescriptor): Any? {
        return null
    }
}
