/*
 * Lets the list delegate reach the top bar's binding and view without knowing the host's own type.
 */
package app.topbar.ui

import app.bindings.TopBarBinding
import com.bravovik.remoteforrca.topbar.TopBarView

/** What the top bar's list delegate reaches through its host. */
interface TopBarContract {
    val binding: TopBarBinding
    val topBarView: TopBarView
}
