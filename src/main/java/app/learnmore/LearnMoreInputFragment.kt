/*
 * A fragment that shows the learn-more page for connecting an input. onCreateView inflates the
 * layout and looks up every view, failing with a NullPointerException that names the first missing
 * ID. It then builds the binding and, while a context is present, fills in the disconnected
 * status, the localized texts and three instruction labels, the first of which has a clickable
 * part. It also attaches the video player view to the fragment lifecycle. A shared headset
 * receiver is registered on resume and unregistered on pause. onStop posts a command to the
 * controller if one is set, and onDestroyView releases the player and clears the binding.
 */
package app.learnmore

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import actions.FragmentAction
import anim.AnimUtils
import app.bindings.NewPageInputsBinding
import app.color.ClickAlphaTouchListener
import com.bumptech.glide.Glide
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.addtomodulesssss.views.InstructionalLinearLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import effects.TouchEffect
import helpers.SharedHelpers
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer as Player
import strings.TextResources
import styling.TextStyler
import webplayer.PlayerCommand
import webplayer.WebPlayer

class LearnMoreInputFragment : Fragment() {
    /**
     * Non-null from the end of onCreateView until onDestroyView; while it is null, showStatus does
     * nothing.
     */
    private var binding: NewPageInputsBinding? = null
    /**
     * onStop casts this to WebPlayer, so anything assigned here must be a WebPlayer or a
     * ClassCastException follows; onDestroy sets it back to null.
     */
    var controller: Player? = null
    /**
     * Built once per fragment and used below as the click action for the linked part of the first
     * instruction label.
     */
    private val aliExpressAction = FragmentAction(this, 18)

    /**
     * Resolves the color against the root view's context and loads the icon through Glide, so any
     * drawable resource works. Before the view exists or after it is destroyed, the call is
     * silently skipped.
     */
    fun showStatus(@DrawableRes icon: Int, @StringRes message: Int, @ColorRes color: Int) {
        binding?.let {
            val context = it.root.context
            Glide.with(context).load(icon).into(it.connectionStatusIV as AppCompatImageView)
            val statusText = it.connectionStatusTV as AppCompatTextView
            statusText.setText(message)
            statusText.setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * getResourceName gives the full name, so for R.id.titleTV the message ends in ":id/titleTV"
     * after the package prefix.
     */
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_learn_more_input_new, container, false)
        // Looked up only to check that it exists; the binding is not given this container.
        ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.connectionStatusContainer)
            ?: throw missingView(view, R.id.connectionStatusContainer)
        val connectionStatusIV: AppCompatImageView =
            ViewBindings.findChildViewById(view, R.id.connectionStatusIV)
                ?: throw missingView(view, R.id.connectionStatusIV)
        val connectionStatusTV: AppCompatTextView =
            ViewBindings.findChildViewById(view, R.id.connectionStatusTV)
                ?: throw missingView(view, R.id.connectionStatusTV)
        val instructionalFirstTitle: AppCompatTextView =
            ViewBindings.findChildViewById(view, R.id.instructionalFirstTitle)
                ?: throw missingView(view, R.id.instructionalFirstTitle)
        val instructionalLinearLayout: InstructionalLinearLayout =
            ViewBindings.findChildViewById(view, R.id.instructionalLinearLayout)
                ?: throw missingView(view, R.id.instructionalLinearLayout)
        val subtitleTV: AppCompatTextView =
            ViewBindings.findChildViewById(view, R.id.subtitleTV)
                ?: throw missingView(view, R.id.subtitleTV)
        // Looked up as an AppCompatTextView but held as a plain TextView, since only its text is
        // set below.
        val titleTV: TextView =
            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.titleTV)
                ?: throw missingView(view, R.id.titleTV)
        val ytPlayer: YouTubePlayerView =
            ViewBindings.findChildViewById(view, R.id.yt_player)
                ?: throw missingView(view, R.id.yt_player)
        // Assigned only after every lookup has succeeded, so a missing view throws before binding
        // is set. The layout root must be a ConstraintLayout or this cast throws.
        binding = NewPageInputsBinding(view as ConstraintLayout,
            connectionStatusIV,
            connectionStatusTV,
            instructionalFirstTitle,
            instructionalLinearLayout,
            subtitleTV,
            titleTV,
            ytPlayer,
            1)
        // Styling and player setup run only while a context is attached; without one the root view
        // is still returned, unstyled and with no player listener.
        context?.let { ctx2 ->
            connectionStatusIV.setOnTouchListener(ClickAlphaTouchListener(TouchEffect.ALPHA))

            // This works here only because binding was assigned just above; any earlier and
            // showStatus would skip it.
            showStatus(R.drawable.ic_input_disconnected,
                R.string.input_disconnected,
                R.color.colorIRTVDisconnected)
            // Text comes from TextResources.localized rather than setText with the resource ID.
            titleTV.text = TextResources.localized(ctx2, R.string.learn_more_input_title)
            // The !! on getFont throws a NullPointerException if the font resource cannot be
            // loaded; the same holds for every getFont call below.
            TextStyler.setContentF(
                subtitleTV,
                null,
                TextResources.localized(ctx2, R.string.learn_more_input_subtitle),
                ResourcesCompat.getFont(ctx2, R.font.satoshi_medium)!!,
                ContextCompat.getColor(ctx2, R.color.color333333E5E5FF),
                0,
                0,
                105
            )

            TextStyler.setContentF(
                instructionalFirstTitle,
                null,
                TextResources.localized(ctx2, R.string.learn_more_input_instructions_instructions_top),
                ResourcesCompat.getFont(ctx2, R.font.satoshi_medium)!!,
                ContextCompat.getColor(ctx2, R.color.color333333E5E5FF),
                0,
                0,
                105
            )
            // Set after setContentF has styled this view.
            instructionalFirstTitle.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

            // Typefaces, size and both colors are set on the layout before any createLabel call
            // below.
            instructionalLinearLayout.regularTypeface =
                ResourcesCompat.getFont(instructionalLinearLayout.context,
                    R.font.satoshi_medium)!!
            instructionalLinearLayout.boldTypeface =
                ResourcesCompat.getFont(instructionalLinearLayout.context,
                    R.font.satoshi_bold)!!
            // getDimension returns the resource value converted to pixels as a float.
            instructionalLinearLayout.textSize =
                instructionalLinearLayout.resources.getDimension(R.dimen.learn_more_instructional_font_size)

            instructionalLinearLayout.boldColor = ContextCompat.getColor(
                instructionalLinearLayout.context,
                R.color.colorPurpleDmPurpleMed)

            instructionalLinearLayout.regularColor = ContextCompat.getColor(
                instructionalLinearLayout.context,
                R.color.color333333DmLightPurple)

            // Only the first label is kept, because it alone receives a clickable part below.
            val instruction1 =
                InstructionalLinearLayout.createLabel(instructionalLinearLayout,
                    TextResources.localized(instructionalLinearLayout.context,
                        R.string.learn_more_input_instructions_instructions_1))
            InstructionalLinearLayout.createLabel(instructionalLinearLayout,
                TextResources.localized(instructionalLinearLayout.context,
                    R.string.learn_more_input_instructions_instructions_2))
            InstructionalLinearLayout.createLabel(instructionalLinearLayout,
                TextResources.localized(instructionalLinearLayout.context,
                    R.string.learn_more_input_instructions_instructions_3))

            // Marks a phrase in the first instruction as clickable, using the purple-medium color
            // and the bold font. The pair couples a string resource's text with the action field
            // declared at the top of the class.
            AnimUtils.setClickablePart(
                instruction1,
                ContextCompat.getColor(instructionalLinearLayout.context,
                    R.color.colorPurpleDmPurpleMed),
                true,
                ResourcesCompat.getFont(instructionalLinearLayout.context,
                    R.font.satoshi_bold)!!,
                Pair(getString(R.string.aliExpress), aliExpressAction))

            // The player view follows the fragment's lifecycle from here on; the observer is
            // removed again in onDestroyView and in onDestroy.
            lifecycle.addObserver(ytPlayer)
            ytPlayer.visibility = View.VISIBLE
            // A new listener holding this fragment is made on each onCreateView.
            val listener = LearnMoreYouTubeListener(this)
            ytPlayer.addYouTubePlayerListener(listener)
        }

        // binding was assigned above on every path that reaches here, so the !! cannot fail at
        // this point.
        return binding!!.root
    }

    /**
     * The player observer is removed in onDestroyView, before the binding is cleared; this covers
     * a binding that is still there.
     */
    override fun onDestroy() {
        // Drops the player reference so the fragment no longer holds it.
        controller = null
        binding?.apply {
            lifecycle.removeObserver(ytPlayer as YouTubePlayerView)
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released while the binding still gives access to it; after the next line,
        // showStatus becomes a no-op.
        binding?.let { lifecycle.removeObserver(it.ytPlayer as YouTubePlayerView); (it.ytPlayer as YouTubePlayerView).release() }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Undoes onResume's registration. unregisterReceiver throws IllegalArgumentException for a
        // receiver that is not registered, so this relies on onResume having run first.
        activity?.let {
            val receiver = SharedHelpers.headsetReceiver()
            it.unregisterReceiver(receiver)
            // Clearing the listener means the shared receiver keeps no reference to this fragment
            // while it is paused.
            receiver.listener = null
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Paired with onPause, so the receiver only gets headset plug broadcasts while the
            // fragment is resumed.
            it.registerReceiver(SharedHelpers.headsetReceiver(), IntentFilter(Intent.ACTION_HEADSET_PLUG))
            SharedHelpers.headsetReceiver().listener = HeadsetPlugListener(this, 0)
        }
    }

    /**
     * All view setup happens in onCreateView; this override adds nothing to the superclass call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStop() {
        super.onStop()
        controller?.let {
            val player = it as WebPlayer
            // post queues the command on the player's handler, so it runs later on that handler's
            // thread, not inside onStop.
            player.handler.post(PlayerCommand(player, 1))
        }
    }

    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }
}
