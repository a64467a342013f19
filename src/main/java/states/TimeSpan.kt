/*
 * Keeps the current input type in settings by enum name, works out the offered types from two
 * stored flags, and offers a dialog that switches type. Picking a non-network type replaces the
 * shared connection with an IR transmitter.
 */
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
        // The name is written before the transmitter check, so choosing SMART stores the state but
        // keeps the current connection.
        App.settings.putString("curr_session_state_name", state.name)
        // the IR states send through the phone's emitter or the dongle, not a network TV
        if (state != InputType.SMART && App.analytics !is ConnectedIrTransmitter) {
            (App.analytics as? SmartConnection)?.close()
            App.analytics = ConnectedIrTransmitter()
        }
    }

    /**
     * Returns null when nothing is stored or when the stored name matches no entry.
     */
    @JvmStatic
    fun currentState(): InputType? =
        App.settings.getString("curr_session_state_name", null)?.let { name -> InputType.entries.firstOrNull { it.name == name } }

    /** IR when the phone has an emitter, else the dongle; SMART too when the app is a smart one. */
    @JvmStatic
    fun supportedInputTypes(): List<InputType> {
        // Exactly one of IR and INPUT comes first. With HAS_IR true the list is [IR], and SMART is
        // added when is_app_smart is true. An absent flag reads as false.
        val states = arrayListOf(if (a0_2.A(App.settings, "HAS_IR")) InputType.IR else InputType.INPUT)
        if (a0_2.A(App.settings, "is_app_smart")) states.add(InputType.SMART)
        return states
    }

    /** Asks to switch the session to state over anchor (SessionView); onDone(true) when refused (the state stays). */
    @JvmStatic
    fun showStateDialog(activity: android.app.Activity, anchor: android.view.View, state: InputType, onDone: (Boolean) -> Unit) {
        val view = sessionui.SessionView(activity, state)
        view.userOnLearnMoreClick = { _, s ->
            activity.startActivity(android.content.Intent(activity, com.bravovik.remoteforrca.learnmore.LearnMoreActivityNew::class.java).putExtra("first_state", s))
            onDone(true)
        }
        // Cancelling and learning more both report true, so the caller cannot tell them apart.
        view.userOnCancelClick = { onDone(true) }
        view.userOnSwitchClick = { _, s -> setStartupState(s); onDone(false) }
        view.show(anchor)
    }

    /** The search screen's help: asks to switch the session to the given input type (showStateDialog). */
    @JvmStatic
    fun showInputTypeDialog(activity: Activity, anchor: View, state: InputType, onDone: (Boolean) -> Unit) =
        showStateDialog(activity, anchor, state, onDone)
}
