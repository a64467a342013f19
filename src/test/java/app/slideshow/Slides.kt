/*
 * Test helpers that stage a silent AAC track and two PNG photos under a temporary root and point
 * the storage folder property at it. They then drive the slideshow settings screen on a launched
 * host activity. files must run before openSettings, because the photos it returns become the
 * fragment's arguments under slideshow_assets. dialogList and row then reach into the bottom
 * choice dialog that the screen shows.
 */
package app.slideshow

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.robolectric.Robolectric
import androidx.recyclerview.widget.RecyclerView
import app.bindings.BottomChoiceBinding
import app.remote.core.PhotoAsset
import app.slideshow.settings.SlideshowSettingsFragment
import com.bravovik.remoteforrca.R
import java.io.File
import ui.Completion
import tv.await
import tv.idle

/** The slideshow screens on the cast host, two photos and one stored music track. */
object Slides {
    const val TRACK = "Summer Breeze"

    /** An ADTS AAC stream of frames silent frames (the music track), at 44.1 kHz stereo. */
    fun aac(frames: Int): ByteArray {
        // Each frame is a 7-byte header plus a 20-byte zero payload, 27 bytes in all. The header
        // spreads that length over bytes 3 to 5: 27 shr 11 = 0, (27 shr 3) and 0xFF = 3, and (27
        // and 7) shl 5 = 0x60.
        val len = 7 + 20
        val frame = byteArrayOf(0xFF.toByte(), 0xF1.toByte(), 0x50, (0x80 or (len shr 11)).toByte(),
            ((len shr 3) and 0xFF).toByte(), (((len and 7) shl 5) or 0x1F).toByte(), 0xFC.toByte()) + ByteArray(20)
        // The frame is appended frames times, so aac(400) gives 400 × 27 = 10800 bytes.
        return ByteArray(0).let { var all = it; repeat(frames) { all += frame }; all }
    }

    /** The storage folder (firebase.storage.dir) with the track, and two photos; returns the photos. */
    fun files(root: File): ArrayList<Any> {
        val music = File(root, "storage/slideshow/music").apply { mkdirs() }
        File(music, "$TRACK.aac").writeBytes(aac(400))
        System.setProperty("firebase.storage.dir", File(root, "storage").path)
        return arrayListOf("a", "b").mapTo(ArrayList()) { name ->
            val photo = File(root, "$name.png")
            photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            PhotoAsset(Uri.fromFile(photo).toString(), "$name.png", "image/png", null)
        }
    }

    /**
     * commitNow attaches the fragment under the tag curr_frag at once, and idle lets the queued
     * work run before the fragment is looked up again by that tag.
     */
    fun openSettings(activity: FragmentActivity, photos: ArrayList<Any>): SlideshowSettingsFragment {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainerView, SlideshowSettingsFragment::class.java, bundleOf("slideshow_assets" to photos), "curr_frag")
            .commitNow()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("curr_frag") as SlideshowSettingsFragment
    }

    /** A host screen of the remote (its fragment container shows the slideshow screens). */
    fun host(): FragmentActivity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get().also { idle() }

    fun dialogList(fragment: SlideshowSettingsFragment): RecyclerView =
        ((fragment.binding!!.root.findViewWithTag<Completion>("BottomCustomChoiceListDialogView")).binding as BottomChoiceBinding).recyclerView

    fun row(list: RecyclerView, position: Int) = await { list.findViewHolderForAdapterPosition(position) }.itemView
}
