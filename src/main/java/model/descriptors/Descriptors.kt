package model.descriptors

// kotlin-reflect's descriptors as the raw-type code names them (no members used).

/** TypeParameterDescriptor. */
interface TypeParameter

/** ClassDescriptor. */
interface ClassDescriptor
