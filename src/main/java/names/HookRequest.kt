package names

/** kotlin-reflect's ClassId under a renamed name: a class's package-qualified name. */
data class HookRequest(val asString: String)
