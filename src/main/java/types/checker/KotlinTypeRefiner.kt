package types.checker

/** kotlin-reflect's KotlinTypeRefiner as the class scopes take it (no members used). */
interface KotlinTypeRefiner
