package external

/** kotlin-reflect's PossiblyExternalAnnotationDescriptor under a renamed name (no members used). */
interface ExternalAnnotationMarker
