package remotes

/** One remote of the bundled collection, by its folder name and category. */
data class ImageSource(@JvmField val name: String, @JvmField val category: RemoteCategory)
