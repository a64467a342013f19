/*
 * A contract that returns the remote tabs a provider supports, as a mutable list.
 */
package screenlist

import app.remote.RemoteTab

interface ScreenProvider {
    fun supportedScreens(): ArrayList<RemoteTab>
}
