/*
 * Coordinates the touch pad's top strip with its item bank. callbacks holds the open bank, which
 * bankView reads and writes through the same field; stripView holds the strip; and the inherited
 * adapter is the screen. bind ends editing in one of two ways: it animates an open bank away, or,
 * when there is no bank, it takes the strip out of edit mode, hides the screen's bottom view and
 * turns off the top bar's edit mode.
 */
package app.strip

import android.view.View
import app.navigation.AdActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.strip.bank.CollectionDelegate
import app.strip.bank.StripAnimRunnable
import app.strip.bank.StripBankView
import app.strip.bank.StripCallback
import app.strip.bank.TopStripCallbacks
import app.topstrip.TopStripRef
import app.ui.TouchPadFragment
import com.bravovik.remoteforrca.topstrip.top.TopStripView

/**
 * Controller of the touch pad's top strip and of its bank: [adapter] is the screen, [stripView] the
 * strip and [callbacks] the bank while it is open.
 */
class RecycleViewCallback : app.strip.adapter.StripAdapter(), TopStripRef, StripCallback, CollectionDelegate {
    @JvmField
    var stripView: TopStripView? = null

    @JvmField
    var callbacks: TopStripCallbacks? = null

    val topStrip: TopStripView? get() = stripView

    val host: app.strip.adapter.StripAdapterListener? get() = adapter

    /** Ends the edit mode of [view]: an open bank closes, the strip keeps its items and the top bar follows. */
    fun bind(view: TopStripView) {
        stripView = view
        // The bank is taken and the field cleared first, so a repeated call does not animate the
        // same bank again.
        val bank = callbacks as StripBankView?
        callbacks = null
        val parent = bank?.parent as? ConstraintLayout
        // A bank whose parent is not a ConstraintLayout is not animated; control falls to the
        // edit-mode branch instead.
        if (bank != null && parent != null) {
            StripAnimRunnable(parent, bank).run()
        } else if (view.inEditMode) {
            view.exitEditMode(true)
            // If adapter is not a TouchPadFragment, the strip still leaves edit mode, but the
            // bottom view and the top bar stay as they are.
            val fragment = adapter as TouchPadFragment? ?: return
            fragment.binding?.bottomView?.visibility = View.GONE
            (fragment.activity as AdActivity?)?.getTopBarView()?.setEditMode(false, fragment)
        }
    }

    var bankView: StripBankView?
        get() = callbacks as StripBankView?
        set(value) { callbacks = value }

    /** The bank has gone: the strip no longer keeps it. */
    fun onBankClosed() {
        // Only the reference is dropped; the bank view itself is not removed here.
        callbacks = null
    }
}
