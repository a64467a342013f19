package remotes

/** The kind of device a remote drives; key is how it is stored. */
enum class RemoteCategory(@JvmField val key: String) {
    TV("tv"),
    BOX("box")
}
