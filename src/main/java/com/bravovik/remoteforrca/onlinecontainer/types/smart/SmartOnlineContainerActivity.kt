/*
 * Hosts the smart-TV container. Capability picks, voice results and keys all go through the
 * activity's own `dispatchCommand`. Between `onResume` and `onStop` it watches the view model's
 * live data. When `App.analytics` is not a `SmartConnection`, it launches the remote-select and
 * search screens. Text typed in the quick-input dialog is saved to `searchQuery` when an
 * interstitial is dismissed, and `runSearch` can reopen the dialog with that text.
 */
package com.bravovik.remoteforrca.onlinecontainer.types.smart

import app.interstitial.UiTask
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.api.internal.a_2
import com.bravovik.remoteforrca.ads.interstitial.coordinator.events.EventInterAdCoordinator
import com.bravovik.remoteforrca.remoteselect.RemoteSelectActivity
import com.bravovik.remoteforrca.search.SearchActivityNew
import com.bravovik.remoteforrca.topbar.TopBarView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import ui.actions.QuickInputDialog
import app.remote.core.DispatchingObserver
import rg.PreferenceUtils
import app.navigation.AdActivity
import app.keyhandler.CommandDispatcher
import app.keyhandler.InterAdProvider
import y7.ContainerState
import y7.InitialState
import y7.ResetState
import app.bindings.SmartBinding
import za.ChunkCallback
import za.SearchCoroutine
import za.SmartOnlineContainerViewModel
import za.TextChangeListener
import app.keyhandler.RemoteCommand
import app.keyhandler.AppFromAppFragment
import app.keyhandler.KeyCommand
import app.list.GenericListItem
import app.purchase.ButtonStyle
import capabilities.Capability
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import com.bravovik.remoteforrca.voicecommand.states.appmodule.VoiceCommandExplainerActivity

class SmartOnlineContainerActivity : AdActivity(), InterAdProvider, ChunkCallback {
    val viewModel: SmartOnlineContainerViewModel by viewModels()
    private val uiState = MutableLiveData(InitialState)
    @JvmField
    val state = ContainerState()
    /**
     * The same observer instance is added in `onResume` and removed in `onStop`, so it is kept as
     * a field.
     */
    private val liveDataObserver = DispatchingObserver(this, 3)
    override val adSlotId: Int = 3
    override val interAdCoordinator: EventInterAdCoordinator?
        get() = super.interAdCoordinator
    override val context: Context
        get() = this
    /**
     * The activity is its own dispatcher, so commands from providers come back through
     * `dispatchCommand` here.
     */
    override val commandDispatcher: CommandDispatcher
        get() = this
    @JvmField
    var searchQuery: String? = null

    companion object {
        val DEFAULT_STATE = InitialState
    }

    /** Opens the quick-input sheet with the given text (the text kept from before an ad). */
    fun runSearch(query: String?) = showInputDialog(query ?: "")

    fun performAction(command: RemoteCommand, style: ButtonStyle, onDone: ((Exception?) -> Unit)?) = dispatchCommand(command, style, onDone)

    override fun onCapabilitySelected(capability: Capability) {
        when (capability) {
            // Opens an empty dialog, or only refocuses one that is already shown.
            Capability.KEYBOARD -> showInputDialog("")
            // the TV's power key, through the key router as the remote's keys go
            Capability.POWER -> dispatchCommand(KeyCommand("general_power"), ButtonStyle.NORMAL_BUTTON, null)
            else -> super.onCapabilitySelected(capability)
        }
    }

    override fun dismissInputDialog() {
        (currentDialog() as? QuickInputDialog)?.dismiss()
    }

    override fun onInterAdDismissed() {
        (currentDialog() as? QuickInputDialog)?.let {
            // The typed text is saved before the dismiss, so it can be restored after the ad.
            searchQuery = (it.binding as SmartBinding).query.text.toString()
            com.bumptech.glide.f_2.q(this)
            it.dismiss()
        }
    }

    /**
     * Always returns false. With no dialog open, it also starts the search coroutine.
     */
    override fun isNextPopLegal(): Boolean {
        return if (currentDialog() != null) {
            false
        } else {
            lifecycleScope.launch {
                SearchCoroutine(this@SmartOnlineContainerActivity).invoke()
            }
            false
        }
    }

    override fun showInputDialog(initialQuery: String) {
        // The ref holds the dialog so the task posted below can reach it.
        val dialogRef = Ref.ObjectRef<QuickInputDialog?>()
        dialogRef.element = currentDialog() as? QuickInputDialog
        val current = dialogRef.element
        if (current != null) {
            (current.binding as SmartBinding).query.requestFocus()
            (current.binding as SmartBinding).query.post(UiTask(dialogRef, 7))
        } else {
            val dialog = QuickInputDialog(this)
            dialogRef.element = dialog
            dialog.userOnTextChange = TextChangeListener(this)
            (dialog.binding as SmartBinding).query.setText(initialQuery)
            // Any saved query is dropped once a new dialog opens, whatever text it was given.
            searchQuery = null
            com.bumptech.glide.f_2.c0(this, dialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (rootBinding().topBar as TopBarView).backButton?.visibility = View.GONE
    }

    override fun onDestroy() {
        // Services are cleared before the base teardown runs.
        viewModel.clearServices()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (pendingRemote() != null) return
        // Resetting the value first means the observer, active while resumed, receives
        // `ResetState` rather than a stale value.
        viewModel.liveData.value = ResetState
        viewModel.liveData.observe(this, liveDataObserver)
        val rootIntent = Intent(this, RemoteSelectActivity::class.java)
        // Written before the connection check, so it is set even when the screen redirects.
        PreferenceUtils.putTrue(a_2.c(), "connected_at_least_once")
        if (App.analytics is SmartConnection) return

        // Without a connected TV, builds a back stack of RemoteSelectActivity then
        // SearchActivityNew and starts it, so this screen leaves for search.
        val stackBuilder: TaskStackBuilder = TaskStackBuilder.create(this)
        // Puts the parents declared for `RemoteSelectActivity` under the two intents added below.
        stackBuilder.addParentStack(RemoteSelectActivity::class.java)

        val intent = Intent(this, SearchActivityNew::class.java)
        stackBuilder.addNextIntent(rootIntent)
        stackBuilder.addNextIntent(intent)

        stackBuilder.startActivities()
    }

    override fun onStop() {
        super.onStop()
        // Undoes the observation made in `onResume`, so each resume adds only one active
        // registration.
        viewModel.destroy()
        viewModel.liveData.removeObserver(liveDataObserver)
    }

    /** A voice key opens the voice-command screen; the key or app it names comes back to the router. */
    fun startVoiceCommand() = startActivityForResult(Intent(this, VoiceCommandExplainerActivity::class.java), 0)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Neither request code nor result code is checked; any result carrying these extras is
        // acted on.
        val app = data?.getStringExtra("app")
        val key = data?.getStringExtra("key")
        // Matches the name against the connection's apps ignoring case, and falls back to a
        // generic item. If both extras are present, the app command is sent before the key.
        if (app != null) dispatchCommand(AppFromAppFragment(App.analytics?.apps?.firstOrNull { it.name.equals(app, true) } ?: GenericListItem(app, null)), ButtonStyle.VOICE_COMMAND, null)
        if (key != null) dispatchCommand(KeyCommand(key), ButtonStyle.VOICE_COMMAND, null)
    }

    /** A capability key opens what the top bar's capability list opens. */
    fun openCapability(capability: Capability) = onCapabilitySelected(capability)
}
