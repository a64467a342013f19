/*
 * Extensions the slideshow screen calls on its views and arguments, so each call site stays one
 * line. Images load through Glide requests tied to the view. Pressed buttons are shaded with a
 * grey multiply filter. Saved arguments are read through the API that suits the running Android
 * version.
 */
package app.slideshow

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.remote.core.MediaAsset
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.io.Serializable

// View and bundle helpers of the built slideshow's screen.

@Suppress("DEPRECATION", "UNCHECKED_CAST")
internal fun <T : Serializable> Bundle.getSerializableAppCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(key, Serializable::class.java) as T?
    else getSerializable(key) as T?

/** The address of a picked photo or video. */
internal val Any.uriString: String? get() = (this as? MediaAsset)?.uriString

/**
 * Glide.with(this) ties the request to this view, and into(this) replaces any earlier load on the
 * same view.
 */
internal fun ImageView.glide(transformation: BitmapTransformation, url: String?) {
    Glide.with(this).load(url).transform(transformation).into(this)
}

internal fun ImageView.glideLoad(res: Int) {
    Glide.with(this).load(res).into(this)
}

/** A pressed button darkens (amount 0 leaves it at its default shade). */
internal fun ImageView.dimImage(amount: Float) {
    // Example: amount 0 gives 255*0.7 = 178 per channel, and amount 1 gives 255*0.4 = 102, a
    // darker grey. MULTIPLY scales each pixel channel by shade/255.
    val shade = (255 * (0.7f - 0.3f * amount)).toInt()
    setColorFilter(Color.rgb(shade, shade, shade), PorterDuff.Mode.MULTIPLY)
}

internal fun ImageView.undimImage() = clearColorFilter()

/**
 * GONE also gives up the view's layout space, unlike INVISIBLE.
 */
internal fun View.hide() {
    visibility = View.GONE
}

internal fun View.show() {
    visibility = View.VISIBLE
}
