/*
 * Shows the remote picker: it inflates activity_remote_select by hand, wraps its parts in a
 * RemoteListBinding and leaves list setup and listeners to ButtonAction, which gets this activity
 * as its RecycleViewCallbackType. The callback methods hand back the scroll view, indicator,
 * question mark, coroutine scope and help parent, and keep the current list position and adapter
 * in fields. Choosing a remote starts the state's start screen and closes this one.
 */
package com.bravovik.remoteforrca.remoteselect

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.bindings.RemoteListBinding
import app.export.RecycleViewCallbackType
import app.remotes.RemoteListAdapter
import buttons.ButtonAction
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.form.FormActivity
import com.yarolegovich.discretescrollview.DiscreteScrollView
import me.relex.circleindicator.CircleIndicator2
import remotes.ImageSource
import ui.actions.ActionDispatcher

/** Picks the remote to use: the bundled remotes in a list; a tap on one opens the remote screen of the current state (SMART: the TV search or connection). */
class RemoteSelectActivity : AppCompatActivity(), RecycleViewCallbackType {

    lateinit var binding: RemoteListBinding

    /** The banner in mainContainer, once loaded. */
    var bannerAd: View? = null

    /**
     * Kept for the callback's getters and setters below; position starts at the first item (0) and
     * adapter stays null until setRemoteSelectAdapter is called.
     */
    private var position = 0
    private var adapter: RemoteListAdapter? = null

    private val list: RemoteListBinding get() = binding.fifthItem as RemoteListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_remote_select, null) as ConstraintLayout
        binding = RemoteListBinding(
            root,
            root.findViewById<FrameLayout>(R.id.mainContainer),
            root.findViewById<AppCompatImageView>(R.id.logoIV),
            root.findViewById<ConstraintLayout>(R.id.header),
            RemoteListBinding.bind(root.findViewById(R.id.remoteList)),
            root.findViewById<LinearLayoutCompat>(R.id.bottomContainer)
        )
        setContentView(root)
        ButtonAction.initRemoteList(this)
        ButtonAction.initListeners(this)
    }

    override fun onRemoteChanged(remoteNode: ImageSource) {
        startActivity(Intent(this, ActionDispatcher.stateStart()))
        // finish() removes the picker, so Back from the started screen does not return to it.
        finish()
    }

    /**
     * The loaded image bytes for a remote go straight to ButtonAction.handleImageLoaded together
     * with this activity.
     */
    override fun onDataReady(remoteNode: ImageSource, image: ByteArray) = ButtonAction.handleImageLoaded(this, remoteNode, image)

    override fun getActivity(): AppCompatActivity = this

    override fun getHelpDialogParentView(): ConstraintLayout = binding.rootLayout

    override fun getCurrRVPosition() = position

    override fun setCurrRVPosition(currRVPosition: Int) {
        position = currRVPosition
    }

    override fun getRemoteSelectAdapter() = adapter

    override fun setRemoteSelectAdapter(remoteAdapter: RemoteListAdapter?) {
        adapter = remoteAdapter
    }

    /**
     * The remote list's views are cast to DiscreteScrollView and CircleIndicator2; a view of
     * another type fails here with a ClassCastException.
     */
    override fun getRemotesRV() = list.remotesRV as DiscreteScrollView

    override fun getScope(): LifecycleCoroutineScope = lifecycleScope

    override fun getScrollIndicator() = list.scrollIndicator as CircleIndicator2

    override fun getTVQuestionMark(): View = list.tvQuestionMark

    override fun openFormActivity() = startActivity(Intent(this, FormActivity::class.java))
}
