package model.values

/** kotlin-reflect's lazy value whose compute() gives its value, under a renamed name. */
interface StoredLazyValue : model.lazy.LazyValue { fun compute(): Any? }
