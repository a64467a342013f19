package lookupresults

/** kotlin-reflect's KotlinClassLookupResult under a renamed name (cases in javascope). */
interface LookupResult
