/*
 * Fills the music dialog from cloud storage. invoke casts its target to the player controller and
 * its argument to the dialog, then lists slideshow/music asynchronously. On success it refills and
 * redraws the controller's adapter list and hides the status area; on failure it shows a generic
 * error in the dialog instead.
 */
package app.actions

import android.view.View
import app.bindings.BottomChoiceBinding
import app.progress.PlayerController
import app.slideshow.music.SlideshowMusicTrack
import com.bravovik.remoteforrca.R
import com.google.firebase.storage.StorageReference
import ui.Completion
import xg.DeviceStore

/** Kind 8: the music dialog is shown; the tracks Firebase Storage lists under slideshow/music fill it. */
class DialogAction(private val target: Any?, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        val controller = target as PlayerController
        val dialog = p as Completion
        DeviceStore.storage().reference.child("slideshow/music").listAll()
            .addOnSuccessListener { result ->
                val owner = controller.callbacks.adapter
                // The list is cleared before refilling, so a repeated listing replaces the rows
                // rather than adding to them.
                owner.items.clear()
                result.b.mapTo(owner.items) { track(it) }
                owner.notifyDataSetChanged()
                (dialog.binding as BottomChoiceBinding).statusContainer.visibility = View.GONE
            }
            .addOnFailureListener {
                dialog.showStatus(
                    R.dimen.external_volume_dialog_status_normal_size,
                    R.color.colorGenericStatus,
                    dialog.context.getString(R.string.generic_error),
                    isLoadingTextVisible = false
                )
            }
    }

    /** A stored file "Summer Breeze.aac" is the track "Summer Breeze". */
    private fun track(ref: StorageReference): SlideshowMusicTrack {
        val fileName = ref.path.substringAfterLast('/')
        // For "a.b.mp3" the title is "a.b" and the extension "mp3"; a name with no dot keeps the
        // whole name as its title and gets an empty extension.
        return SlideshowMusicTrack(fileName.substringBeforeLast('.'), fileName, fileName.substringAfterLast('.', ""))
    }
}
