/*
 * Base for remote-control fragments. onCreate scans the network interfaces for the first
 * non-loopback address written without a colon and stores it under "cast_last_connected_device".
 * When App.analytics is null, it also launches DelayedNoAdapterError in the lifecycle scope, which
 * calls onError after one second. Subclasses supply getRootLayout, and getProgressDialog searches
 * it for the view tagged "CentralProgressDialogView"; onDestroy dismisses that dialog.
 */
package app.remote.core

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dialogs.CentralProgressDialog
import app.remote4.RemoteActivityListener
import com.bravovik.remoteforrca.App
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import kotlinx.coroutines.launch
import overlay.OverlayView

abstract class BaseRemoteFragment : Fragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }


    init {
        BaseRemoteFragmentAction(this, 0)
    }

    abstract fun getRootLayout(): ConstraintLayout?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // first non-loopback IPv4 address of this device
        var ip: String? = null
        try {
            val collection = Collections.list(NetworkInterface.getNetworkInterfaces())
            search@ for (networkInterface in collection) {
                val addresses = Collections.list(networkInterface.inetAddresses)
                for (address in addresses) {
                    if (!address.isLoopbackAddress) {
                        val intf = address.hostAddress
                        if (intf != null) {
                            if (!intf.contains(":")) {
                                ip = intf
                                // The labelled break leaves both loops at the first match, so
                                // later interfaces are not examined.
                                break@search
                            }
                        }
                    }
                }
            }
        } catch (ignored: SocketException) {
            ignored.printStackTrace()
        }
        // If no address matched or the scan threw, the stored setting is left unchanged.
        if (ip != null) App.settings.putString(
            "cast_last_connected_device",
            ip
        )
        // Without a TV connection the fragment schedules a no-adapter error one second later, routed
        // to onError, which does nothing unless overridden; with one, BaseRemoteFragmentAction
        // makes it ready.
        if (App.analytics == null) lifecycleScope.launch(block = DelayedNoAdapterError(this))
    }


    open fun onError(error: Exception) = Unit
    open fun onReady() {}

    override fun onDestroy() {
        super.onDestroy()
        // If getRootLayout returns null or no view has the tag, the ?. chain skips the dismiss.
        getProgressDialog()?.dismiss()
    }

    val hostActivity: RemoteActivityListener?
        get() = activity as? RemoteActivityListener

    /**
     * @return the central progress dialog found in the root layout, or null
     */
    fun getProgressDialog(): CentralProgressDialog? {
        return getRootLayout()?.findViewWithTag("CentralProgressDialogView")
    }

    fun closeSelf() {
        val fragmentManager = activity?.supportFragmentManager
        // When the fragment is detached, activity is null and nothing is popped.
        fragmentManager?.popBackStack()
    }

}
