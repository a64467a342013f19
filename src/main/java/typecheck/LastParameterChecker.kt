/*
 * Returns null when a function's last value parameter neither declares nor inherits a default
 * value and is not a vararg; otherwise it returns an error message. A function with no parameters
 * also gets the message.
 */
package typecheck

import descriptors.FunctionDescriptor
import descriptors.impl.ValueParameterDescriptorImpl
import resolve.declaresOrInheritsDefaultValue

object LastParameterChecker : (FunctionDescriptor) -> String? {
    override fun invoke(functionDescriptor: FunctionDescriptor): String? {
        val lastParameter = functionDescriptor.valueParameters.lastOrNull()
        return when {
            lastParameter == null -> "last parameter should not have a default value or be a vararg"
            // The cast assumes each parameter is a ValueParameterDescriptorImpl; any other type
            // throws.
            !lastParameter.declaresOrInheritsDefaultValue() &&
                (lastParameter as ValueParameterDescriptorImpl).varargElementType == null -> null
            else -> "last parameter should not have a default value or be a vararg"
        }
    }
}
