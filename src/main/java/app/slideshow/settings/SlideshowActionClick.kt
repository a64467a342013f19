/*
 * Handles clicks on the slideshow settings screen, where the action code picks one of three
 * behaviours. Action 0 reads the fragment's assets, settings and duration bar and stops the music
 * player. It then swaps in the cast fragment with the combined slideshow data, using
 * direction-aware animations, and adds that swap to the back stack. Action 1 makes a new media
 * player and hands it to the fragment's music controller. It then opens a music picker dialog that
 * shows a loading status. Any other action opens a resolution dialog and fills it with two fixed
 * options.
 */
package app.slideshow.settings

import android.os.Bundle
import android.util.LayoutDirection
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.actions.DialogAction
import app.bindings.BottomChoiceBinding
import app.dialogs.CentralDialogs
import ui.Completion
import app.media.preview.LayoutChangeListener
import app.slideshow.CastSlideshowFragment
import app.slideshow.SlideshowData
import app.progress.SeekListener
import app.slideshow.player.SlideshowMediaPlayer
import app.slideshow.resolution.ResolutionDialogSource
import app.text.ScreenMetrics as ScrollDelegate
import com.bravovik.remoteforrca.R

class SlideshowActionClick(
    val owner: SlideshowSettingsFragment,
    val action: Int,
) : (View) -> Unit {
    /**
     * Allows an instance to be passed wherever a click lambda taking a View is expected.
     */
    override fun invoke(view: View) = onViewClicked(view)

    fun onViewClicked(v: View) {
        when (action) {
            0 -> {
                // Each required piece of fragment state is checked in turn. If any of them is null
                // the click does nothing.
                val asks = owner.assets ?: return
                val config = owner.settingsState ?: return
                val binding = owner.binding ?: return
                val progressBar = binding.photoDurationSeekBar
                // The bar's progress is offset by 2, so progress 0 means 2 seconds per photo. The
                // tooltip label uses the same offset.
                val timeSec = progressBar.progress + 2
                // Music playback is released before the screen is left.
                owner.musicPlayer.release()
                val payload = SlideshowData(asks, config, timeSec, owner.slideshowData)
                val act = owner.activity ?: return
                // The cast fragment receives the payload serialized under this key.
                val castArgs = Bundle().apply { putSerializable("slideshow_cast_package", payload) }
                // Animations are mirrored for right-to-left layouts, so the new screen always
                // enters from the reading-forward side.
                val isRtl = act.resources.configuration.layoutDirection == LayoutDirection.RTL
                val exitAnim = if (isRtl) R.anim.fragment_switch_exit_to_right else R.anim.fragment_switch_exit_to_left
                val enterAnim = if (isRtl) R.anim.fragment_switch_enter_from_left else R.anim.fragment_switch_enter_from_right
                val popExit = if (isRtl) R.anim.fragment_switch_exit_to_left else R.anim.fragment_switch_exit_to_right
                val popEnter = if (isRtl) R.anim.fragment_switch_enter_from_right else R.anim.fragment_switch_enter_from_left
                // The new fragment replaces the container's content under the tag "curr_frag".
                // Adding the transaction to the back stack lets Back return to these settings.
                val tx = act.supportFragmentManager.beginTransaction()
                tx.setCustomAnimations(enterAnim, exitAnim, popEnter, popExit)
                tx.replace(R.id.fragmentContainerView, CastSlideshowFragment::class.java, castArgs, "curr_frag")
                tx.addToBackStack("slideshow_cast_fragment")
                tx.commit()
            }
            1 -> {
                val binding = owner.binding ?: return
                val rootView = binding.root ?: return
                val controller = owner.musicPlayer
                // Each click builds a new player flagged as media playback of music. Because it
                // replaces the controller's player, later controller calls act on this one.
                val player = SlideshowMediaPlayer()
                player.setAudioAttributes(
                    android.media.AudioAttributes.Builder()
                        .setContentType(android.media.AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                // Seek completion is reported to the controller along with this player.
                player.setOnSeekCompleteListener(SeekListener(controller, player))
                controller.mediaPlayer = player
                // Built before the dialog and invoked with it only after the dialog and its status
                // are shown.
                val onDialogShown = DialogAction(controller, 8)
                val callback = controller.callbacks
                val dialog = CentralDialogs.create(rootView.context, callback, R.string.select_music)
                dialog.setInitialHeight(R.dimen.music_dialog_initial_height)
                Completion.setupAdapter(dialog, callback.adapter)
                val dialogBinding = dialog.binding as BottomChoiceBinding
                // Gives the dialog the slideshow background and gives the drag handle a table of
                // ranges within 0..100. Those ranges map to 0, half and 70 percent of
                // ScrollDelegate.getBaseSize(). A base size of 1000 gives 0, 500 and 700.
                dialogBinding.root.setBackgroundColor(
                    ContextCompat.getColor(dialog.context, R.color.colorSlideshowDialogBackground)
                )
                (dialog.binding as BottomChoiceBinding).dragHandle.dragEndPercentageBank =
                    hashMapOf(
                        (0..20) to 0,
                        (20..55) to (0.5 * ScrollDelegate.getBaseSize()).toInt(),
                        (55..100) to (0.7 * ScrollDelegate.getBaseSize()).toInt(),
                    )
                val dragHandleListener = (dialog.binding as BottomChoiceBinding).dragHandle.parent
                    as ConstraintLayout
                // The drag handle's parent layout reports its layout changes to the controller's
                // callbacks.
                dragHandleListener.addOnLayoutChangeListener(LayoutChangeListener(callback, 1))
                (dialog.binding as BottomChoiceBinding).dragHandle.callback = callback
                dialog.show(rootView)
                // The loading status appears once the dialog is on screen, while the track list is
                // still being fetched.
                dialog.showStatus(
                    R.dimen.external_volume_dialog_status_normal_size,
                    R.color.colorGenericStatus,
                    dialog.context.getString(R.string.fetching_tracks),
                    isLoadingTextVisible = true
                )
                onDialogShown.invoke(dialog)
            }
            else -> {
                val binding = owner.binding ?: return
                val rootView = binding.root ?: return
                // The resolution callback both drives the dialog and owns the adapter that is
                // filled below.
                val resCallback = owner.slideshowResolution
                val dialog = CentralDialogs.create(rootView.context, resCallback, R.string.select_resolution)
                dialog.setInitialHeight(R.dimen.resolution_dialog_initial_height)
                val resAdapter = resCallback.adapter
                Completion.setupAdapter(dialog, resAdapter)
                val dialogBinding2 = dialog.binding as BottomChoiceBinding
                // Unlike the music dialog, this one hides its status area, because its items are
                // supplied straight away.
                dialogBinding2.root.setBackgroundColor(
                    ContextCompat.getColor(dialog.context, R.color.colorSlideshowDialogBackground)
                )
                (dialog.binding as BottomChoiceBinding).statusContainer.visibility = View.GONE
                (dialog.binding as BottomChoiceBinding).dragHandle.dragEndPercentageBank =
                    hashMapOf(
                        (0..20) to 0,
                        (20..55) to (0.5 * ScrollDelegate.getBaseSize()).toInt(),
                        (55..100) to (0.7 * ScrollDelegate.getBaseSize()).toInt(),
                    )
                dialog.show(rootView)
                // The root view's background is cleared after the dialog is shown.
                rootView.background = null
                // Two fixed options are offered: medium at 640×480 and high at 1280×720. Each
                // option has its own title, subtitle, icon and two numeric settings.
                resAdapter.items = listOf(
                    ResolutionDialogSource(
                        R.string.medium_resolution_title,
                        R.string.medium_resolution_subtitle,
                        R.drawable.resolution_medium,
                        4.0f,
                        2_000_000,
                        android.util.Size(640, 480)
                    ),
                    ResolutionDialogSource(
                        R.string.high_resolution_title,
                        R.string.high_resolution_subtitle,
                        R.drawable.resolution_high,
                        30.0f,
                        5_000_000,
                        android.util.Size(1280, 720)
                    )
                )
                // Tells the adapter that every item position changed, so the new list is drawn.
                resAdapter.notifyItemRangeChanged(0, resAdapter.itemCount)
            }
        }
    }
}
