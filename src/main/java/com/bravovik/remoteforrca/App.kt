/*
 * Runs once at process start to prepare shared state. It opens the private preferences store kept
 * in settings, applies the night mode and starts the ads SDK. It then writes launch and identity
 * values to the store returned by a_2.c(): a launch counter, an auto-connect flag on the first
 * launch, and a device name, a default button list and a device id, each written only when its key
 * is still missing. The companion holds process-wide references that other code reads after
 * onCreate.
 */
package com.bravovik.remoteforrca

import android.app.Application
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.device.DeviceBase
import app.prefs.AppState
import app.prefs.PrefsStore
import app.slideshow.model.ItemListSource
import app.transfer.StringHelper
import com.google.android.gms.ads.MobileAds
import e2.ThemeUtils
import java.util.UUID

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // settings is lateinit, so any read of it before this line throws.
        settings = PrefsStore(getSharedPreferences("general_shared_prefs2.0", MODE_PRIVATE))
        com.google.android.gms.common.api.internal.a_2.c()
            .putBoolean("is_tablet", resources.getBoolean(R.bool.isTablet))

        val nightMode = ThemeUtils.getNightMode(res = resources, fromNewSettings = true)
        AppCompatDelegate.setDefaultNightMode(nightMode)

        MobileAds.initialize(this) { }
        val appState = com.google.android.gms.common.api.internal.a_2.c()
        // Example: no stored count reads as 0 and gives 1, which marks the first launch on the
        // next line.
        val launchCount = appState.getInt("startup_count", 0) + 1
        appState.putInt(launchCount,"startup_count")
        if (launchCount == 1) appState.putBoolean("auto_connect_on", true)

        if (appState.getString("unique_device_name", null) == null) {
            // The name is the device model joined with the first 7 characters of a random UUID;
            // once stored it is kept on later launches.
            appState.putString( "unique_device_name",
                StringHelper.concat(Build.MODEL, UUID.randomUUID().toString().substring(0, 7)))
        }

        // The External TV buttons whose codes a picked brand brings.
        if (appState.getList("external_tv_btns_list") == null) {
            appState.putList("external_tv_btns_list", listOf(R.string.btn_tv_power, R.string.btn_tv_input,
                R.string.btn_tv_mute, R.string.btn_tv_volume_up, R.string.btn_tv_volume_down).map(::getString))
        }

        if (appState.getString("unique_device_id", null) == null) {
            // Dropping the dashes before cutting leaves 12 hex digits, since a UUID string's first
            // dash sits after 8 characters.
            val id = UUID.randomUUID().toString()
                .replace("-", "")
                .substring(0, 12)
            appState.putString( "unique_device_id", id)
        }
    }

    companion object {
        lateinit var settings: AppState
        @JvmField var analytics: ItemListSource? = null
        @JvmField var config: DeviceBase? = null
        @JvmField var connectedDevice: DeviceBase? = null
        /** The app's services; the touch pad strip bank loads through it. */
        @JvmField var service: Any? = loadingimpl.LoadableServiceImpl()
    }
}
