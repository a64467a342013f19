package states

import com.bravovik.remoteforrca.App
import rg.a0_2

/** The session state: the current InputType, kept in the settings as curr_session_state_name. */
object TimeSpan {

    @JvmStatic
    fun setStartupState(state: InputType) {
        App.settings.putString("curr_session_state_name", state.name)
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
}
