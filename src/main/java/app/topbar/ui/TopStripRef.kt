/*
 * A list row whose kind follows from its type: a CAPABILITIES row is FEATURE, and any other row is
 * TV_BRAND.
 */
package app.topbar.ui

/** One row of a top bar list: a capability (value = its key, with an icon) or a tab (value = its title res). */
class TopStripRef(val type: TopBarType, val title: String, val value: Any?, val icon: Int?) {
    enum class Kind { FEATURE, TV_BRAND }

    val kind: Kind
        get() = if (type == TopBarType.CAPABILITIES) Kind.FEATURE else Kind.TV_BRAND
}
