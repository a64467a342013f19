package image

import android.content.Context

/** A remote found among the bundled ones, with the context its files are read through. */
class ImageResult(@JvmField val context: Context)
