/*
 * Tests SettingsActivity under Robolectric through its RecyclerView of sections, each held by a
 * BindingViewHolder. open lays the list out at a fixed large size so that every section has a
 * child view, and section finds one by its binding type. The tests check that the switches and the
 * theme are stored and restored, that rows start their screens, that the disconnect row asks and
 * then forgets the TV, and that the connection-mode switch goes through a SessionView whose three
 * buttons each act.
 */
package com.bravovik.remoteforrca.settings

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.bindings.DialogCentralChoiceBinding
import app.bindings.SettingsAboutBinding
import app.bindings.SettingsAppearanceBinding
import app.bindings.SettingsArrowItemBinding
import app.bindings.SettingsPreferencesBinding
import app.bindings.SettingsSupportBinding
import app.dialogs.CentralChoiceDialog
import app.prefs.PrefsStore
import app.settings2.BindingViewHolder
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.SmartConnection
import com.bravovik.remoteforrca.form.FormActivity
import tv.idle
import tv.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private fun open(): Pair<SettingsActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.bravovik.remoteforrca.R.id.settingsRV)!!
        list.relayout()
        return activity to list
    }

    private fun RecyclerView.relayout() {
        // A height of 6000 pixels is tall enough for every section to be bound as a child, which
        // section needs.
        idle(2000); measure(1080, 6000); layout(0, 0, 1080, 6000)
    }

    /**
     * Searches only laid-out children, so a section that is not bound fails with an AssertionError
     * naming the binding type.
     */
    private inline fun <reified B> RecyclerView.section(): B {
        for (i in 0 until childCount) {
            val b = (getChildViewHolder(getChildAt(i)) as BindingViewHolder).binding
            if (b is B) return b
        }
        throw AssertionError(B::class.java.simpleName)
    }

    @Test
    fun switchesAndThemeAreStoredAndSurviveARestart() {
        val (activity, list) = open()
        val prefs = list.section<SettingsPreferencesBinding>()
        // Vibration starts on; clicking the row's container, not the switch itself, turns it off.
        assertTrue(prefs.vibrationOption.getSwitchView().checked)
        prefs.vibrationOption.getParentContainer().performClick()
        prefs.autoConnectOption.getSwitchView().performClick()
        list.section<SettingsAppearanceBinding>().nightThemeRB.performClick()
        idle(2000)
        // 2 is the night theme value, AppCompatDelegate.MODE_NIGHT_YES.
        assertEquals(2, App.settings.getInt("current_ui_mode", -1))
        activity.finish()
        // A new activity must read the stored values back rather than keep the old view state.
        val (_, again) = open()
        assertFalse(again.section<SettingsPreferencesBinding>().vibrationOption.getSwitchView().checked)
        // Read with a default of true, so false proves that auto connect was written off.
        assertFalse((App.settings as PrefsStore).prefs.getBoolean("auto_connect_on", true))
        assertTrue(again.section<SettingsAppearanceBinding>().nightThemeRB.isChecked)
    }

    @Test
    fun rowsOpenTheirScreens() {
        val (activity, list) = open()
        list.section<SettingsAboutBinding>().rateUsOption.performClick()
        // Rate us opens the store page for this app's own package.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)
        list.section<SettingsSupportBinding>().contactUsOption.performClick()
        assertEquals(FormActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun disconnectRowAsksThenForgetsTheTv() {
        // A saved and connected TV makes the disconnect row appear.
        App.config = app.devices.DeviceEntry("Living room", "127.0.0.1", null)
        App.connectedDevice = App.config
        val (activity, list) = open()
        list.section<SettingsArrowItemBinding>().arrowItem.performClick()
        idle(2000)
        val root = activity.binding.getRootLayout()
        // The confirmation is a CentralChoiceDialog added directly to the root layout, and there
        // must be exactly one.
        val dialog = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<CentralChoiceDialog>().single()
        tap((dialog.binding as DialogCentralChoiceBinding).positiveBtn)
        idle(2000)
        // Confirming clears App.connectedDevice and closes the dialog.
        assertNull(App.connectedDevice)
        assertNull(dialog.parent)
        // The list is laid out again so that the row rebinds and shows as GONE.
        list.relayout()
        assertEquals(View.GONE, list.section<SettingsArrowItemBinding>().rootView.visibility)
    }

    @Test
    fun connectionModeSwitchAsksInSessionViewWhoseButtonsEachAct() {
        // With both IR and smart available and IR as the start state, the Wi-Fi radio asks before
        // switching.
        App.settings.putBoolean("HAS_IR", true)
        App.settings.putBoolean("is_app_smart", true)
        states.TimeSpan.setStartupState(states.InputType.IR)
        val (activity, list) = open()
        val modes = list.section<app.bindings.SessionStateBinding>().sessionStateView.binding
        val root = activity.binding.getRootLayout()
        // Taps the Wi-Fi radio, expects one SessionView on the root, taps the chosen button and
        // checks that the view has closed.
        fun ask(button: (app.bindings.SessionBinding) -> View) {
            tap(modes.wifiConnectionRB)
            idle(2000)
            val view = (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<sessionui.SessionView>().single()
            tap(button(view.binding as app.bindings.SessionBinding))
            idle(2000)
            assertNull(view.parent)
        }
        ask { it.learnMoreBtn }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(com.bravovik.remoteforrca.learnmore.LearnMoreActivityNew::class.java.name, started.component!!.className)
        // Learn more is given the SMART state the switch was moving to.
        assertEquals(states.InputType.SMART, started.getSerializableExtra("first_state"))
        ask { it.cancelBtn }
        // Cancel keeps IR and unchecks the Wi-Fi radio again.
        assertEquals(states.InputType.IR, states.TimeSpan.currentState())
        assertFalse(modes.wifiConnectionRB.isChecked)
        ask { it.switchBtn }
        // Switch makes SMART current and keeps the radio checked.
        assertEquals(states.InputType.SMART, states.TimeSpan.currentState())
        assertTrue(modes.wifiConnectionRB.isChecked)
    }
}
