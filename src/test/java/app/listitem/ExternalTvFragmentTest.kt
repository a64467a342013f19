/*
 * Robolectric tests of the IR host's External TV tab, with ConsumerIrShadow recording each pattern
 * the app transmits. Each test selects RemoteTab.EXTERNAL_TV, waits for the fragment's binding,
 * opens the brand list and clicks one brand. The first test checks that this brand's codes from
 * the gzipped asset reach a_2.b() and App.settings and drive the power and mute buttons. The
 * second test checks that a chosen brand still transmits after start-up runs again. App.analytics,
 * App.settings, a_2.b() and ConsumerIrShadow.pattern are static and shared, so stop() clears
 * App.analytics and every press clears pattern first.
 */
package app.listitem

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.remote.RemoteTab
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.startup.startIrHostFromLauncher
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import com.google.android.gms.common.api.internal.a_2
import e8.ConnectedIrTransmitter
import infrared.ConsumerIrShadow
import configstore.ConfigContainer
import core.CoreApp
import org.json.JSONArray
import org.json.JSONObject
import remoteconfig.RemoteConfigComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import states.InputType
import states.TimeSpan
import tv.waitUntil
import java.util.zip.GZIPInputStream

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ConsumerIrShadow::class])
class ExternalTvFragmentTest {

    /**
     * Sends an ACTION_DOWN and then an ACTION_UP at (1, 1) with one timestamp, so a view that
     * reacts to touch events sees a complete tap.
     */
    private fun press(view: View) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
        }
    }

    /** Starts the app from its launcher; start-up opens the IR host, where the External TV tab is chosen. */
    private fun startOnExternalTv(): app.bindings.ExpandListBinding {
        val activity = startIrHostFromLauncher()
        activity.onRemoteTabSelected(RemoteTab.EXTERNAL_TV)
        // The binding exists only after the fragment's view is created, so this polls until the
        // current fragment is an ExternalTvFragment with a non-null binding; the `!!` on the next
        // line relies on that.
        waitUntil { (activity.currentFragment() as? ExternalTvFragment)?.binding != null }
        return (activity.currentFragment() as ExternalTvFragment).binding!!
    }

    @After
    fun stop() {
        // App.analytics outlives the test, so a transmitter left here would still be set when the
        // next test starts.
        App.analytics = null
    }

    @Test
    fun aPickedBrandsCodesDriveThePowerAndMuteButtonsInIrMode() {
        // IR mode has to be set before the activity is built, because setup reads it.
        TimeSpan.setStartupState(InputType.IR)
        // the asset paths of the remote config's defaults (start-up loads them from its XML)
        val config = (CoreApp.getInstance().get(RemoteConfigComponent::class.java) as RemoteConfigComponent).default
        // The config keys are used as they stand; they point at the gzipped brand-names asset and
        // the gzipped codes asset.
        val paths = JSONObject().put("languages_names_list", "external_tv/tv_names.json.gzip")
            .put("last_connected_device_path", "external_tv/tv_codes.json.gzip")
        config.defaultsCache.put(ConfigContainer(paths, ConfigContainer.DEFAULTS_FETCH_TIME, JSONArray(), JSONObject(), 0))
        App.analytics = ConnectedIrTransmitter()
        val activity = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup().get()
        activity.onRemoteTabSelected(RemoteTab.EXTERNAL_TV)
        waitUntil { (activity.currentFragment() as? ExternalTvFragment)?.binding != null }
        val b = (activity.currentFragment() as ExternalTvFragment).binding!!

        // the brand list comes from the gzipped names asset, sorted
        b.selectTVContainer.performClick()
        // The list fills after the click, so the test waits for all five brands in the asset.
        waitUntil { b.tvList.childCount == 5 }
        // In each row the first child is the brand's TextView.
        val names = (0 until 5).map { (b.tvList.getChildAt(it) as android.view.ViewGroup).getChildAt(0) as TextView }
        assertEquals(listOf("LG", "Panasonic", "Philips", "Samsung", "Sony"), names.map { it.text.toString() })
        // Index 4 of the sorted list is "Sony"; the click goes to the row, which is the parent of
        // the TextView.
        names[4].parent.let { (it as View).performClick() }

        // The expected codes come straight from the asset: it is gunzipped, parsed, and the "Sony"
        // object is taken.
        val codes = JSONObject(GZIPInputStream(RuntimeEnvironment.getApplication().assets.open("external_tv/tv_codes.json.gzip"))
            .bufferedReader().readText()).getJSONObject("Sony")
        assertEquals(codes.getString("tv_power"), a_2.b()["tv_power"])
        assertEquals("Sony", App.settings.getString("last_selected_tv", null))
        assertEquals(codes.getString("tv_mute"), App.settings.getString("latest_tv_mute", null))

        // Clearing pattern first means the wait below can only end on this press's transmission.
        ConsumerIrShadow.pattern = null
        press(b.powerContainer)
        waitUntil { ConsumerIrShadow.pattern != null }
        val power = ConsumerIrShadow.pattern!!
        assertEquals(68, power.size)
        ConsumerIrShadow.pattern = null
        press(b.muteContainer)
        waitUntil { ConsumerIrShadow.pattern != null }
        // Mute has to send a pattern that differs from power's, so each button is shown to use its
        // own code.
        assertFalse(power.contentEquals(ConsumerIrShadow.pattern))
    }

    @Test
    fun aPickedBrandsPowerTransmitsAfterARestartThatLoadsTheLastRemoteAgain() {
        // Start-up loads the remote named in these two settings.
        App.settings.putString("last_used_remote_name", "classic_tv")
        App.settings.putString("last_used_remote_category", "tv")
        var b = startOnExternalTv()
        b.selectTVContainer.performClick()
        waitUntil { b.tvList.childCount == 5 }
        // Child 3 of the sorted list "LG, Panasonic, Philips, Samsung, Sony" is Samsung.
        b.tvList.getChildAt(3).performClick()
        assertEquals("Samsung", App.settings.getString("last_selected_tv", null))
        // a new process starts with no codes in memory; start-up makes the last remote current again
        a_2.b().clear()
        b = startOnExternalTv()
        ConsumerIrShadow.pattern = null
        press(b.powerContainer)
        // The test passes as soon as any pattern is sent; its content is not checked.
        waitUntil { ConsumerIrShadow.pattern != null }
    }
}
