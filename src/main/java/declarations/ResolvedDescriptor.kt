package declarations

/** kotlin-reflect's resolved class descriptor under a renamed name (no members used). */
interface ResolvedDescriptor
