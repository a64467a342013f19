package remotes

/** One remote of the bundled collection, by its folder name and category. */
data class ImageSource(@JvmField val name: String, @JvmField val category: RemoteCategory) {
    /** The remote's key in the picker's caches (its folder name). */
    val key: String get() = name
    val id: String get() = name
    val path: String get() = name
}
