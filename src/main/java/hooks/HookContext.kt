package hooks

/** kotlin-reflect's SourceElement under a renamed name. */
interface HookContext
