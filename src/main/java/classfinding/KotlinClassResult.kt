package classfinding

/** kotlin-reflect's KotlinClassFinder.Result under a renamed name. */
interface KotlinClassResult
