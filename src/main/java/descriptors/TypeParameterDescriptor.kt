package descriptors

/** kotlin-reflect's TypeParameterDescriptor under a renamed name (no members used). */
interface TypeParameterDescriptor
