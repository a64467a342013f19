package states

import android.app.Activity
import android.view.View
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import e8.ConnectedIrTransmitter
import rg.a0_2

/** The session state: the current InputType, kept in the settings as curr_session_state_name. */
object TimeSpan {

    @JvmStatic
    fun setStartupState(state: InputType) {
        App.settings.putString("curr_session_state_name", state.name)
        // the IR states send through the phone's emitter or the dongle, not a network TV
        if (state != InputType.SMART && App.analytics !is ConnectedIrTransmitter) {
            (App.analytics as? SmartConnection)?.close()
            App.analytics = ConnectedIrTransmitter()
        }
    }

    @JvmStatic
    fun currentState(): InputType? =
        App.settings.getString("curr_session_state_name", null)?.let { name -> InputType.entries.firstOrNull { it.name == name } }

    /** IR when the phone has an emitter, else the dongle; SMART too when the app is a smart one. */
    @JvmStatic
    fun supportedInputTypes(): List<InputType> {
        val states = arrayListOf(if (a0_2.A(App.settings, "HAS_IR")) InputType.IR else InputType.INPUT)
        if (a0_2.A(App.settings, "is_app_smart")) states.add(InputType.SMART)
        return states
    }

    /** Asks to switch the session to state over anchor; onDone(true) when refused (the state stays). */
    @JvmStatic
    fun showStateDialog(activity: android.app.Activity, anchor: android.view.View, state: InputType, onDone: (Boolean) -> Unit) {
        val dialog = app.dialogs.CentralChoiceDialog(activity)
        val b = dialog.binding as app.bindings.DialogCentralChoiceBinding
        b.titleTV.text = activity.getString(com.bravovik.remoteforrca.R.string.session_state_switch_title, state.displayName())
        for (v in listOf(b.subtitleTV, b.optionalIV, b.checkboxContainer)) v.visibility = android.view.View.GONE
        b.positiveBtnTV.setText(com.bravovik.remoteforrca.R.string.session_state_switch)
        b.negativeBtnTV.setText(com.bravovik.remoteforrca.R.string.cancel)
        dialog.userOnPositiveBtnClick = { setStartupState(state); onDone(false) }
        dialog.userOnNegativeBtnClick = { onDone(true) }
        dialog.userOnCloseIconClick = { onDone(true) }
        dialog.show(anchor)
    }

    /** The search screen's help: asks to switch the session to the given input type (showStateDialog). */
    @JvmStatic
    fun showInputTypeDialog(activity: Activity, anchor: View, state: InputType, onDone: (Boolean) -> Unit) =
        showStateDialog(activity, anchor, state, onDone)
}
