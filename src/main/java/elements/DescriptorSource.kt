package elements

/** kotlin-reflect's Java class element under a renamed name (no members used). */
interface DescriptorSource
