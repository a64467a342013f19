package scopes

/** kotlin-reflect's member scope, under a renamed name. */
interface ClassScope
