package annotations

/** kotlin-reflect's AnnotationDescriptor under a renamed name (no members used). */
interface AnnotationDescriptor
