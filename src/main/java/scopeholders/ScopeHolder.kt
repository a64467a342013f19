package scopeholders

import scopes.ClassScope

/** kotlin-reflect's module capability that holds a ready member scope, under a renamed name. */
class ScopeHolder(@JvmField val scope: ClassScope)
