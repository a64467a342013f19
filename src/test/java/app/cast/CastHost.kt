package app.cast

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import app.devices.DeviceEntry
import app.remote.RemoteTab
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import com.bravovik.remoteforrca.onlinecontainer.types.ir.builtin.OnlineContainerIRActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.idle
import tv.tap

/**
 * A host screen with the stand-in TV as its connection, on its Cast tab; picks go through the tiles.
 * (The IR container hosts it here: the test sets App.analytics to the TV connection itself.)
 */
object CastHost {
    private lateinit var controller: ActivityController<OnlineContainerIRActivity>

    fun open(): OnlineContainerIRActivity {
        // Connects to a TV listening on the local address, before the activity exists, so the
        // screen starts out already connected.
        App.analytics = LanTvAdapter().connect(DeviceEntry("Stand-in TV", "127.0.0.1", null), "phone")
        controller = Robolectric.buildActivity(OnlineContainerIRActivity::class.java).setup()
        val activity = controller.get()
        activity.onRemoteTabSelected(RemoteTab.CAST)
        idle()
        return activity
    }

    /** Taps the tile and answers its picker with the uris (the picker covers the screen meanwhile). */
    fun pick(activity: Activity, tile: Int, vararg uris: Uri) {
        tap(activity.findViewById<View>(tile)!!)
        val shadow = shadowOf(activity)
        // The tile's tap must have started an activity for a result; that request is the one
        // answered below.
        val request = shadow.nextStartedActivityForResult
        controller.pause().stop()
        val data = Intent()
        // One uri travels as the intent's data, several as clipData. With three uris, the first
        // builds the ClipData and the other two are added as items.
        if (uris.size == 1) data.data = uris[0]
        else data.clipData = ClipData.newRawUri(null, uris[0]).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } }
        shadow.receiveResult(request.intent, Activity.RESULT_OK, data)
        controller.start().resume()
        idle()
    }
}
