/*
 * Serves wherever a FunctionDescriptor-to-value function is expected, disregarding its argument
 * completely.
 */
package typecheck

import descriptors.FunctionDescriptor

/**
 * Always returns null.
 */
object ValueNullProviderC : (FunctionDescriptor) -> Any? {
    override fun invoke(descriptor: FunctionDescriptor): Any? {
        return null
    }
}
