/*
 * Defines the contract for network TV adapters. Each adapter publishes its link state through
 * status, which background threads update with postValue. search and connect both block, so
 * callers run them off the main thread. all() builds a fresh adapter list on every call, so the
 * adapters never share status or connection.
 */
package com.bravovik.remoteforrca.adapters.smart

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.device.DeviceBase
import app.devices.DeviceEntry
import status.AdapterStatus

/** One way of finding and driving network TVs; a search walks the list of them one after another. */
abstract class SmartAdapter {
    /** AdapterStarting while a connection is being opened, then AdapterConnected or AdapterDisconnected. */
    val status = MutableLiveData<AdapterStatus>()

    /** The link the last successful connect opened. */
    @Volatile
    var connection: SmartConnection? = null

    /** Asks the network for TVs; each one that answers within the wait goes to onFound. Blocking. */
    abstract fun search(context: Context, onFound: (DeviceEntry) -> Unit)

    /** Opens the link to the device; throws when the TV refuses or does not answer. Blocking. */
    abstract fun connect(device: DeviceBase, phoneName: String): SmartConnection

    /**
     * Each call makes new adapter objects, which is why state never carries over between searches.
     */
    companion object {
        @JvmStatic
        fun all(): ArrayList<SmartAdapter> = arrayListOf(LanTvAdapter())
    }
}
