/*
 * Declares two stateless filter classes whose private constructors leave DEFAULT as the only
 * instance of each.
 */
package model.scopes

/** kotlin-reflect's DescriptorKindFilter; DEFAULT = ALL. */
class KindFilter private constructor() {
    companion object {
        @JvmField val DEFAULT = KindFilter()
    }
}

/** kotlin-reflect's name filter of member scopes; DEFAULT accepts every name. */
class NameFilter private constructor() {
    companion object {
        @JvmField val DEFAULT = NameFilter()
    }
}
