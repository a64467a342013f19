package impl

/** kotlin-reflect's ValueParameterDescriptor under a renamed name: its type. */
interface ParameterImpl { val type: types.model.Element2? }
