package app.remotes

/** The remote picker's host, told when the user has read that their remote cannot be found. */
interface RemotesHost {
    fun onMissingRemoteAcknowledged()
}
