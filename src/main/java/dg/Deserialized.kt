package dg

// kotlin-reflect's deserialized descriptors under their R8 names.

/** DeserializedClassDescriptor. */
interface j_2

/** SimpleFunctionDescriptor. */
interface s_2
