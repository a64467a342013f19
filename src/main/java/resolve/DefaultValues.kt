package resolve

import descriptors.impl.ValueParameterDescriptorImpl

/** The parameter or one it overrides declares a default value. */
fun ValueParameterDescriptorImpl.declaresOrInheritsDefaultValue(): Boolean =
    declaresDefaultValue() || overriddenDescriptors.any { it.declaresOrInheritsDefaultValue() }
