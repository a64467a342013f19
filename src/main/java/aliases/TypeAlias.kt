package aliases

/** kotlin-reflect's TypeAliasDescriptor under a renamed name. */
interface TypeAlias : descriptors.Classifier
