package model.lazy

/** kotlin-reflect's lazy value root under a renamed name (no members used). */
interface LazyValue
