/*
 * Two callbacks, one for each dialog button.
 */
package app.remotes

/** The remote picker that offers the "can't find remote" dialog: got it acknowledges, report issue opens the form. */
interface RemotesHost {
    fun onMissingRemoteAcknowledged()

    fun openFormActivity()
}
