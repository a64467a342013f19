package reflect.runtime

/** kotlin-reflect's JavaAnnotation under a renamed name: its arguments. */
interface RuntimeAnnotation { fun arguments(): Collection<*> }
