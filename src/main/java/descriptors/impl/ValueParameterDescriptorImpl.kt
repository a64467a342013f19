/*
 * A parameter's vararg element type, the parameters it overrides, and whether it declares its own
 * default.
 */
package descriptors.impl

/** kotlin-reflect's ValueParameterDescriptor: vararg element type, own default value, the parameters it overrides. */
interface ValueParameterDescriptorImpl {
    val varargElementType: Any?
    val overriddenDescriptors: Collection<ValueParameterDescriptorImpl>
    fun declaresDefaultValue(): Boolean
}
