/*
 * Handles taps on the three source buttons of CastSelectionFragment. Each kind clears its own
 * red-dot preference and then launches a system picker through one of the fragment's result
 * launchers: kind 0 opens documents, kind 1 picks images or videos through a chooser, and any
 * other kind picks images for a slideshow. The fragment's pickerBusy flag guards every launch, so
 * repeated taps start only one picker until the fragment's onResume clears the flag.
 */
package app.cast

import android.content.Intent
import android.view.View
import app.prefs.PrefsStore
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import kotlin.jvm.internal.Lambda

/**
 * kind picks the button served; the fragment builds one listener each with 0 (files), 1 (gallery)
 * and 2 (slideshow).
 */
class CastPickerClickListener(
    val owner: CastSelectionFragment,
    val kind: Int
) : Lambda<Unit>(1), (View) -> Unit {

    /**
     * Entry point when this object is called as a (View) -> Unit; it only forwards to onClick.
     */
    override fun invoke(value: View) {
        onClick(value)
    }

    fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (!owner.pickerBusy) {
                    // Set before launching so that a second tap before the picker returns is
                    // ignored.
                    owner.pickerBusy = true
                    (App.settings as PrefsStore).putBoolean("red_dot_cast_file_button", false)
                    val intent = Intent("android.intent.action.OPEN_DOCUMENT")
                    intent.addCategory("android.intent.category.OPENABLE")
                    // The type can hold only one pattern, so it stays broad and the MIME_TYPES
                    // extra lists the accepted document types.
                    intent.type = "*/*"
                    intent.putExtra(
                        "android.intent.extra.MIME_TYPES",
                        arrayOf(
                            "application/pdf",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.ms-excel",
                            "application/msword",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "text/plain"
                        )
                    )
                    // Results reach the PickerResultCallback of kind 2, the one registered behind
                    // slideshowPickerLauncher.
                    owner.slideshowPickerLauncher.launch(intent)
                }
            }

            1 -> {
                if (!owner.pickerBusy) {
                    owner.pickerBusy = true
                    (App.settings as PrefsStore).putBoolean("red_dot_cast_gallery_button", false)
                    val mimeTypes = arrayOf("image/*", "video/*")
                    val intent = Intent("android.intent.action.PICK")
                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                    intent.type = "*/*"
                    val selectSources =
                        Intent.createChooser(intent, view.context.getString(R.string.cast_from))
                    // Results reach the PickerResultCallback of kind 0, registered behind
                    // filePickerLauncher.
                    owner.filePickerLauncher.launch(selectSources)
                }
            }

            else -> {
                if (!owner.pickerBusy) {
                    owner.pickerBusy = true
                    (App.settings as PrefsStore).putBoolean("red_dot_cast_slideshow_button", false)
                    val mimeTypes = arrayOf("image/*")
                    val intent = Intent("android.intent.action.PICK")
                    intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
                    // Matches the single entry in mimeTypes, so type and extra both ask for
                    // images.
                    intent.type = mimeTypes.first()
                    val selectSources =
                        Intent.createChooser(intent, view.context.getString(R.string.select_slideshow_photos))
                    // Results reach the PickerResultCallback of kind 1, registered behind
                    // galleryPickerLauncher.
                    owner.galleryPickerLauncher.launch(selectSources)
                }
            }
        }
    }
}
