package app.clicks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DeviceListOwner
import app.adapter.ItemViewHolder
import app.bindings.MusicListBinding
import app.cast2.FileCastFragment
import ui.Completion as BottomCustomChoiceListDialogView
import app.boot.PreferenceStore
import app.dialogs.CentralIrInputDialog
import remotes.ImageSource
import app.help.HelpItem
import app.remotes.RemoteListAdapter as ImageAdapter
import app.instructions.InstructionsBundle
import app.instructions.InstructionsSource
import app.list.GenericListItem
import app.listitem.ExternalTvFragment
import app.listitem.ExternalTvItemInflater
import app.navigation.AdActivity as RemoteActivity
import app.media.preview.CastMediaCallbacks
import app.media.preview.CastMediaPreviewFragment
import app.media.preview.ConstraintViewHolder
import app.media.preview.MediaGridAdapter
import app.progress.PlayerController as MusicPickerFragment
import app.prefs.PrefsStore as SharedPrefsStore
import app.remote.core.MediaAsset
import app.remote.core.PhotoAsset
import app.remote.core.VideoAsset
import holders.ConfigHolder as PreferenceStoreHolder
import app.slideshow.CastSlideshowFragment
import app.slideshow.music.MusicTrackAction
import app.slideshow.music.SlideshowMusicTrack
import app.slideshow.options.SettingsAdapter
import app.slideshow.options.SlideshowSettingsState
import app.slideshow.recycler.SelectableAdapter
import app.slideshow.settings.SlideshowSettingsFragment
import app.strip.StripAdapter
import com.bravovik.remoteforrca.topstrip.shared.StripItem
import e2.ThemeUtils.isNightMode
import app.ui.appselection.AppActionListener
import app.ui.appselection.AppLaunchListener
import app.ui.appselection.AppSelectionFragment
import app.learnmore.LearnMoreInputFragment
import app.ui.appselection.AppsAdapter
import app.ui.extensions.fadeIn
import app.ui.extensions.fadeOut
import app.ui.extensions.remoteHost
import com.bumptech.glide.Glide
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.help.HelpSelectionActivity
import com.bravovik.remoteforrca.help.objs.DBHelpItem
import com.bravovik.remoteforrca.instructionsnew.InstructionsActivityNew
import com.bravovik.remoteforrca.viewsused.IfYouNeedHelpView
import com.bravovik.remoteforrca.voicecommand.states.appmodule.VoiceCommandExplainerActivity
import help.HelpSectionAdapter
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import org.json.JSONArray

/**
 * Click listener shared by many screens; [action] selects which handler runs on [target].
 */
class ClickHandler(
    val target: Any?,
    val action: Int
) : View.OnClickListener {

    /**
     * Dispatches on the constructor's action code. Each branch casts target to the one type that
     * code expects and performs a single UI response. A target that doesn't match its action fails
     * with a ClassCastException only when the view is clicked. Every code outside 0 to 24,
     * negatives included, falls to the final branch, which treats target as the voice-command
     * explainer activity.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val toggle = target as SettingsToggle
                val editText = toggle.editText
                if (editText != null) {
                    // Action 0 clears the attached field's text in place; with no attached field
                    // the click does nothing.
                    editText.text?.clear()
                    // The icon is refreshed only after clearing, so it reflects the field's
                    // now-empty content.
                    toggle.updateIconState()
                }
            }
            1 -> (target as VolumeKeyRepeater).handleStop()
            2 -> {
                val toggle = target as PasswordToggle
                val editText = toggle.editText
                if (editText != null) {
                    // The cursor position is read before the transformation method is swapped so
                    // it can be put back afterwards. It is restored only when it is non-negative,
                    // because -1 means the field has no selection.
                    val selectionEnd = editText.selectionEnd
                    // The click flips between two states. A password mask currently applied is
                    // removed, showing plain text. Otherwise the shared
                    // PasswordTransformationMethod instance is applied, masking the text.
                    if (toggle.editText?.transformationMethod is PasswordTransformationMethod) {
                        toggle.editText!!.transformationMethod = null
                    } else {
                        toggle.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        toggle.editText!!.setSelection(selectionEnd)
                    }
                    // The toggle's icon is updated after the swap so it matches the new masked or
                    // plain state.
                    toggle.refreshIconState()
                }
            }
            3 -> {
                // Clicks on this view are ignored.
            }
            4 -> {
                val dialog = target as CentralIrInputDialog
                // The close callback runs before dismiss(), so it still sees the dialog showing; a
                // null callback skips straight to dismissal.
                dialog.onClose?.invoke(dialog)
                dialog.dismiss()
            }
            5 -> {
                val adapter = target as SelectableAdapter
                val tag = view.tag as? String
                if (tag != null) {
                    // Tags have the form "<position>_<suffix>".
                    val position = tag.substring(0, tag.lastIndexOf("_")).toInt()
                    val suffixIsZero = tag.substring(tag.indexOf("_") + 1) == "0"
                    val item = adapter.items[position]
                    // The chosen item goes to the listener first, then the host's recycler view
                    // fades out; a null listener or host just skips that step.
                    adapter.listener?.onItemSelected(item)
                    adapter.host?.getRV()?.let { fadeOut(it) }
                }
            }
            6 -> {
                val adapter = target as AppsAdapter
                // Actions 6 and 8 parse the tag the same way: "3_x" gives position 3 and view tag
                // "x". Only parts[1] is kept, so anything after a second underscore is dropped. A
                // missing tag throws from !!. The two actions differ only in which listener
                // interface receives the pair.
                val parts = view.tag!!.toString().split("_")
                val position = parts[0].toInt()
                val viewTag = parts[1]
                val item = adapter.items[position] as GenericListItem
                (adapter.listener as AppActionListener?)?.onAppAction(viewTag, item)
            }
            7 -> {
                val fragment = target as AppSelectionFragment
                // A click during the expand or collapse animation is dropped. Otherwise the click
                // flips the fragment between its expanded and collapsed states.
                if (!fragment.isAnimating) {
                    if (fragment.isExpanded) {
                        fragment.collapse()
                    } else {
                        fragment.expand()
                    }
                }
            }
            8 -> {
                val adapter = target as AppsAdapter
                val parts = view.tag!!.toString().split("_")
                val position = parts[0].toInt()
                val viewTag = parts[1]
                val item = adapter.items[position] as GenericListItem
                (adapter.listener as AppLaunchListener?)?.onAppClicked(viewTag, item)
            }
            9 -> (target as FileCastFragment).handleOpenFile()
            10 -> {
                val fragment = target as CastMediaPreviewFragment
                // A guard, when present, can veto the done action through canProceed(); without a
                // guard the click always proceeds.
                val guard = fragment.guard
                if (guard == null) {
                    fragment.handleDoneClick()
                } else if (guard.canProceed()) {
                    fragment.handleDoneClick()
                }
            }
            11 -> {
                val adapter = target as MediaGridAdapter
                // The view tag holds the adapter position as an Int; any other tag type makes the
                // click a no-op.
                val position = view.tag as? Int
                if (position != null) {
                    val current = adapter.selectedPosition
                    // Clicking the already-selected cell does nothing. Example: with 2 selected, a
                    // click on 5 sets selectedPosition to 5, redraws cell 2's border and then cell
                    // 5's, and records 5 in previousPosition for the next click.
                    if (current == null || position != current) {
                        adapter.selectedPosition = position
                        val previous = adapter.previousPosition
                        if (previous != null) {
                            val listener = adapter.listener as CastMediaCallbacks?
                            val holder = if (listener != null) {
                                (listener as CastMediaPreviewFragment).binding?.recyclerView
                                    ?.findViewHolderForAdapterPosition(previous)
                            } else {
                                null
                            }
                            // findViewHolderForAdapterPosition returns null for a cell that isn't
                            // laid out, such as one scrolled off screen. In that case only the
                            // clicked cell's border is redrawn here.
                            if (holder is ConstraintViewHolder) {
                                val borderView = holder.binding.selectedBorderView
                                adapter.updateSelectionBorder(adapter.previousPosition!!, borderView)
                            }
                        }
                        val childView = view.findViewById<View>(R.id.selected_border_view)
                        adapter.updateSelectionBorder(position, childView)
                        adapter.previousPosition = adapter.selectedPosition
                        // Only photo and video assets are loaded into the preview; any other
                        // MediaAsset kind still moves the selection border but loads nothing.
                        val asset = adapter.items[position] as MediaAsset
                        if (asset is PhotoAsset || asset is VideoAsset) {
                            val listener = adapter.listener as CastMediaCallbacks?
                            if (listener != null) {
                                (listener as CastMediaPreviewFragment).loadMedia(view.context, asset)
                            }
                        }
                    }
                }
            }
            12 -> (target as CastSlideshowFragment).handleCloseClick()
            13 -> {
                val fragment = target as SlideshowSettingsFragment
                // An open dialog is closed first. Only when no dialog is open does the click pop
                // the activity's fragment back stack.
                val dialog = fragment.dialogTracker.getOpenDialog()
                if (dialog != null) {
                    dialog.dismiss()
                } else {
                    fragment.activity?.supportFragmentManager?.popBackStack()
                }
            }
            14 -> {
                val owner = target as DeviceListOwner
                val position = view.tag as? Int
                // isClickEnabled gates re-entry. It is set false once a bound holder is found and
                // set back to true before each early return on the download paths.
                if (position != null && owner.isClickEnabled) {
                    val host = owner.host
                    if (host != null) {
                        val dialogView = (host as MusicPickerFragment).getOpenDialog()
                        // The music list's recycler view comes from the host's currently open
                        // dialog. With no dialog open, or no bound holder at that position, the
                        // click is dropped.
                        val recyclerView = (dialogView?.binding as MusicListBinding?)?.recyclerView
                        if (recyclerView != null) {
                            val holder = recyclerView.findViewHolderForAdapterPosition(position)
                            if (holder is ItemViewHolder) {
                                owner.isClickEnabled = false
                                val track = owner.items[position] as SlideshowMusicTrack
                                val trackView = holder.trackView
                                val currAction = trackView.currAction
                                if (currAction != null) {
                                    // A track showing DOWNLOAD starts downloading. Its view
                                    // switches to the cancel state, the position is recorded in
                                    // downloadingPositions, and the click returns without
                                    // selecting the cell.
                                    if (currAction == MusicTrackAction.DOWNLOAD) {
                                        trackView.applyAction(MusicTrackAction.CANCEL_DOWNLOAD)
                                        owner.startDownload(trackView, track)
                                        owner.downloadingPositions.add(position)
                                        owner.isClickEnabled = true
                                        return
                                    }
                                    // A track that is already downloading ignores the tap apart
                                    // from re-enabling clicks. Tracks with any other action, or
                                    // with none, are selected instead.
                                    if (currAction == MusicTrackAction.CANCEL_DOWNLOAD) {
                                        owner.isClickEnabled = true
                                        return
                                    }
                                }
                                owner.selectCell(position, recyclerView)
                            }
                        }
                    }
                }
            }
            15 -> {
                val adapter = target as SettingsAdapter
                val position = view.tag as? Int
                if (position != null) {
                    // The tag's position picks the slideshow option the user tapped in the
                    // settings list.
                    val option = adapter.items[position] as SlideshowSettingsState
                    val clickHandler = adapter.clickHandler
                    if (clickHandler != null) {
                        val callbacks = clickHandler.callbacks
                        // The bottom choice-list dialog is found by its view tag inside the
                        // settings fragment's root and closed with dismiss(true). The chosen
                        // option is then passed to the fragment; both steps are skipped when
                        // callbacks is null.
                        val dialog = if (callbacks != null) {
                            (callbacks as SlideshowSettingsFragment).binding?.root
                                ?.findViewWithTag<View>("BottomCustomChoiceListDialogView") as? BottomCustomChoiceListDialogView
                        } else {
                            null
                        }
                        dialog?.dismiss(true)
                        if (callbacks != null) {
                            (callbacks as SlideshowSettingsFragment).onOptionSelected(option)
                        }
                    }
                }
            }
            16 -> {
                val fragment = target as ExternalTvFragment
                val binding = fragment.binding
                if (binding != null) {
                    val controller = fragment.controller
                    // The list expands only when the controller allows it and the list isn't
                    // already visible. canExpand is cleared at once, so further taps fail this
                    // check and don't rebuild the list.
                    if (controller.canExpand && !controller.isListVisible(binding)) {
                        controller.canExpand = false
                        val tvList = binding.floatingList
                        // A fresh adapter is built on every expansion and bound with a vertical
                        // LinearLayoutManager; the controller receives the item selections.
                        val adapter = SelectableAdapter(ExternalTvItemInflater, tvList)
                        tvList.adapter = adapter
                        tvList.layoutManager = LinearLayoutManager(tvList.context)
                        adapter.listener = controller
                        val selectedTv = binding.selectedTVTV
                        val context = selectedTv.context
                        // The shared preference store is created and initialized on first use;
                        // later clicks reuse the holder's instance.
                        if (PreferenceStoreHolder.instance == null) {
                            PreferenceStoreHolder.instance = PreferenceStore()
                            PreferenceStore.initialize()
                        }
                        val store = PreferenceStoreHolder.instance!!
                        // The stored value is an asset path. An empty value skips both the names
                        // and the app entry, leaving the list empty.
                        val assetPath = store.getString("languages_names_list")
                        if (assetPath != "") {
                            // The asset is a gzipped JSON array of names.
                            val namesJson = InputStreamReader(GZIPInputStream(context.assets.open(assetPath)), Charsets.UTF_8)
                                .buffered()
                                .use { it.readText() }
                            val array = JSONArray(namesJson)
                            val length = array.length()
                            val names = Array(length) { "" }
                            for (i in 0 until array.length()) {
                                val tvName = array.getString(i)
                                names[i] = tvName
                            }
                            // Names are sorted in natural String order, which is case-sensitive,
                            // so uppercase initials come before lowercase. Each item is marked
                            // selected when it equals the TV name currently shown.
                            names.sort()
                            for (i in 0 until length) {
                                val name = names[i]
                                adapter.addItem(GenericListItem(name, name), selectedTv.text == name, null)
                            }
                            // The app entry is offered once either volume button has a stored original.
                            val volumeUp = context.getString(R.string.btn_tv_volume_up)
                            val savedUp = (App.settings as SharedPrefsStore).getString("original_$volumeUp", "")!!
                            // The volume-down key is read only when volume up has no stored
                            // original; either non-empty value is enough.
                            var hasSavedVolume = savedUp != ""
                            if (!hasSavedVolume) {
                                val volumeDown = context.getString(R.string.btn_tv_volume_down)
                                val savedDown = (App.settings as SharedPrefsStore).getString("original_$volumeDown", "")!!
                                hasSavedVolume = savedDown != ""
                            }
                            if (hasSavedVolume) {
                                val appName = context.getString(R.string.app_name)
                                // The app-name entry is added after the sorted names, so it comes
                                // last in the list.
                                adapter.addItem(GenericListItem(appName, appName), selectedTv.text == appName, 0, false)
                            }
                        }
                        // Item spacing comes from a dimension resource converted to whole pixels.
                        adapter.itemSpacing = binding.root.resources.getDimensionPixelSize(R.dimen.external_tv_item_spacing)
                        val listener = controller.listener
                        if (listener != null) {
                            val tvFragment = listener as ExternalTvFragment
                            val tvBinding = tvFragment.binding
                            if (tvBinding != null) {
                                // This gives visual feedback on the fragment behind
                                // controller.listener. The expand arrow is rotated, and the
                                // pressed-state select-TV drawable is loaded through Glide in its
                                // night or day variant, chosen from the current resources.
                                ExternalTvFragment.toggleRotation(tvBinding.expandListIV)
                                val tvContext = tvFragment.context
                                if (tvContext != null) {
                                    val drawableRes = if (isNightMode(tvFragment.resources)) {
                                        R.drawable.external_tv_select_tv_pressed_night
                                    } else {
                                        R.drawable.external_tv_select_tv_pressed_day
                                    }
                                    Glide.with(tvContext).load(drawableRes).into(tvBinding.selectTvIV)
                                }
                            }
                        }
                        val currentListener = controller.listener
                        if (currentListener != null) {
                            (remoteHost(currentListener as ExternalTvFragment) as RemoteActivity).overlayView?.measuredHeight
                        }
                        // The adapter is notified once, after all items are added.
                        // onListExpanded(binding) is handed to fadeIn as its trailing callback.
                        adapter.notifyDataSetChanged()
                        fadeIn(tvList) { controller.onListExpanded(binding) }
                    }
                }
            }
            17 -> {
                val adapter = target as HelpSectionAdapter
                val position = view.tag as? Int
                if (position != null) {
                    // The position indexes the help source's items. Only DBHelpItem entries open
                    // instructions, and any other entry is ignored.
                    val helpItem = (adapter.source.items as List<*>)[position] as? HelpItem
                    if (helpItem != null && helpItem is DBHelpItem) {
                        val listener = adapter.listener
                        if (listener != null) {
                            val activity: Activity = listener as HelpSelectionActivity
                            // The item's title, top and bottom text and video id go into the
                            // bundle, in that order, which the instructions screen reads under
                            // "instructional_bundle".
                            val bundle = InstructionsBundle(
                                helpItem.navigation_title,
                                helpItem.top_instructions,
                                helpItem.bottom_instructions,
                                helpItem.youtube_video_id
                            )
                            // The source marker is sent under "previous_activity" alongside the
                            // bundle.
                            val source = InstructionsSource.FROM_HELP_SELECTION
                            val intent = Intent(activity, InstructionsActivityNew::class.java)
                            intent.putExtra("instructional_bundle", bundle)
                            intent.putExtra("previous_activity", source)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
            18 -> {
                val fragment: Fragment = target as LearnMoreInputFragment
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://aliexpress.com/wholesale?&SearchText=phone+infrared+transmitter")
                )
                // Any exception from starting the browser intent, such as
                // ActivityNotFoundException when no app handles it, is printed rather than
                // rethrown.
                try {
                    fragment.startActivity(intent)
                } catch (e: Exception) {
                    println(e)
                }
            }
            19 -> {
                // The smart-TV page's connect: the instructions for connecting over Wi-Fi.
                val fragment = target as Fragment
                val intent = Intent(fragment.requireContext(), InstructionsActivityNew::class.java)
                // This uses the same bundle layout as action 17, but filled from three string
                // resources and with null in the video-id slot.
                intent.putExtra("instructional_bundle", InstructionsBundle(fragment.getString(R.string.smart_instructions_title), fragment.getString(R.string.smart_instructions_top), fragment.getString(R.string.smart_instructions_bottom), null))
                // Unlike actions 18 and 24, this start isn't wrapped in a try block.
                intent.putExtra("previous_activity", InstructionsSource.FROM_LEARN_MORE)
                fragment.startActivity(intent)
            }
            20 -> {
                @Suppress("UNCHECKED_CAST")
                val onRemoteBtnClick = target as (String) -> Unit
                onRemoteBtnClick(view.tag!!.toString())
            }
            21 -> {
                val adapter = target as ImageAdapter
                val position = view.tag as? Int
                if (position != null) {
                    val source = adapter.items[position] as ImageSource
                    // Thumbnails are keyed by the source's id. The click is ignored until the
                    // bytes for that id exist, so the listener always receives non-null bytes.
                    val bytes = adapter.thumbnails[source.id] as ByteArray?
                    if (bytes != null) {
                        adapter.listener?.onImageClicked(source, bytes)
                    }
                }
            }
            22 -> {
                val adapter = target as StripAdapter
                @Suppress("UNCHECKED_CAST")
                val onItemClick = adapter.callback as (Any?) -> Unit
                val items = adapter.items
                val item = items[view.tag as Int]
                onItemClick(item)
            }
            23 -> {
                val adapter = target as StripAdapter
                // Action 23 passes both the item and its position; a null callback makes the click
                // a no-op.
                val position = view.tag as Int
                val item = adapter.items[position] as StripItem
                @Suppress("UNCHECKED_CAST")
                val onItemMoreClick = adapter.callback as ((StripItem, Int) -> Unit)?
                onItemMoreClick?.invoke(item, position)
            }
            24 -> {
                val helpView = target as IfYouNeedHelpView
                val context = helpView.context
                try {
                    // The channel page opens through a VIEW intent. If no app can handle it, the
                    // ActivityNotFoundException is caught and the click does nothing.
                    val uri = Uri.parse("http://www.youtube.com/channel/" + "YOUR_CHANNEL_ID")
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                } catch (e: ActivityNotFoundException) {
                }
            }
            else -> {
                val activity = target as VoiceCommandExplainerActivity
                // "generic" is set before the lookup, so it remains the name when getPackageInfo
                // throws. In that case the version becomes "unknown".
                var appName = "generic"
                val versionName: String = try {
                    val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                    appName = packageInfo.applicationInfo!!.loadLabel(activity.packageManager).toString()
                    // A null versionName becomes the text "null" through toString().
                    packageInfo.versionName.toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    "unknown"
                }
                // The body is the resource text followed directly by the version, and the subject
                // is the app label plus " - Voice Command issue".
                val body = activity.getString(R.string.versions_email_content) + versionName
                val subject = appName + " - Voice Command issue"
                val recipients = arrayOf("support@apps.example")
                // SENDTO with a bare "mailto:" URI limits handlers to email apps. Recipients,
                // subject and body travel as the standard email extras.
                val intent = Intent("android.intent.action.SENDTO")
                intent.data = Uri.parse("mailto:")
                intent.putExtra("android.intent.extra.EMAIL", recipients)
                intent.putExtra("android.intent.extra.SUBJECT", subject)
                intent.putExtra("android.intent.extra.TEXT", body)
                try {
                    // The chooser lets the user pick a mail app; if no activity can be started,
                    // the exception is caught and the click has no effect.
                    activity.startActivity(Intent.createChooser(intent, "Send email..."))
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }
}
