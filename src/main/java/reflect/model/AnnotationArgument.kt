package reflect.model

/** kotlin-reflect's JavaAnnotationArgument under a renamed name (no members used). */
interface AnnotationArgument
