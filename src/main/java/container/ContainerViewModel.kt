/*
 * Keeps a container's connection state in public fields that other classes read and write;
 * subclasses supply startServices and reconnect, whose base versions do nothing and report false.
 */
package container

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import status.AdapterStatus
import status.ServiceStatus

/**
 * A remote container's link to its TV service: the adapter status last reported (relayed by
 * DispatchingObserver) and the service status the screen observes. Services start when the screen
 * starts observing.
 */
open class ContainerViewModel : ViewModel() {
    @JvmField
    var lastReportedStatus: AdapterStatus? = null

    /** Set when a key failed to reach the TV, so the next connected report tells the user. */
    @JvmField
    var userError = false

    @JvmField
    val serviceStatus: MutableLiveData<ServiceStatus> = object : MutableLiveData<ServiceStatus>() {
        // onActive fires each time the active observer count goes from zero to one, so
        // startServices can run more than once.
        override fun onActive() = startServices()
    }

    open fun startServices() {}

    /** Opens the link to the TV again; true when it is back. */
    open suspend fun reconnect(): Boolean = false
}
