/*
 * Each list's tag is set on its view. CAPABILITIES and FEATURES stand for FEATURE_LIST (1) and
 * MAIL_LIST (2), and id returns the tag.
 */
package app.topbar.ui

/**
 * The two lists the top bar opens, tagged on the list view: the capabilities list (actions button)
 * and the features (tabs) list under the title.
 */
enum class TopBarType(val tag: Int) {
    FEATURE_LIST(1),
    MAIL_LIST(2);

    val id: Int
        get() = tag

    companion object {
        @JvmField
        val CAPABILITIES = FEATURE_LIST

        @JvmField
        val FEATURES = MAIL_LIST
    }
}
