package com.bravovik.remoteforrca.ads.interstitial.coordinator.shared

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.ads.interstitial.InterstitialAd as AdResult
import com.google.android.gms.ads.AdRequest
import app.interstitial.AdLoadCallback
import app.interstitial.CoordinatorAdCallback
import app.interstitial.InterAdCallback
import app.interstitial.InterAdCoordinatorCallback
import app.interstitial.InterAdState
import listeners.AdLoadListener
import app.navigation.AdActivity

/**
 * An abstract coordinator to coordinate the right moment to load/show an ad.
 * Use it to load / show ad whenever you need
 */
abstract class InterAdCoordinator(
    val interAdCoordinatorCallback: InterAdCoordinatorCallback,
    @JvmField val maxPops: Int,
    @JvmField val relativity: Int,
    val isNextPopLegal: () -> Boolean,
    val maxLoadTries: Int,
    val reloadOnResume: Boolean,
    val delayBeforePopMillis:Long
    ) : DefaultLifecycleObserver {

    // local pop count. Used only if relativity != 1
    @JvmField var localPopCount = 0
    /**
     * Must be assigned before the first loadAd call, or reading it throws.
     */
    lateinit var withUnitId: String

    var popCallback: InterAdCallback? = null

    val callback get() = interAdCoordinatorCallback
    var interstitialAd: AdResult? = null

    var autoLoad: Boolean = false

    var loadAttempts = 0
    private val handler = Handler(Looper.getMainLooper())

    @JvmField val state = MutableLiveData<InterAdState>(InterAdState.IDLE)
    val listener = CoordinatorAdCallback(this)

    fun loadAd(show: Boolean) {
        // A request already in flight is not duplicated; the show flag of this call is dropped in
        // that case.
        if (state.value == InterAdState.LOADING) return
        if (interstitialAd == null) {
            AdResult.load(
                interAdCoordinatorCallback as AdActivity, withUnitId, AdRequest.Builder().build(),
                AdLoadListener(AdLoadCallback(this, show), popCallback)
            )
        } else {
            // ad is already loaded; if show requested - show it
            if (show) tryPop()
        }
    }

    abstract fun getPopCount(): Int

    // stops the timer, if any
    open fun manageTimer() {}

    // starts the timer, if any, once resumed
    open fun resumeTimer(active: Boolean) {}
    abstract fun onRefresh()
    open fun resetAccumulator() {}
    abstract fun cancel()
    abstract fun setPopCount(count: Int)

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        interstitialAd = null
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        manageTimer()
    }

    override fun onResume(owner: LifecycleOwner) {
        println("On Resume called!")
        super.onResume(owner)

        if (state.value != InterAdState.MAX_POP_REACHED) {
            // With relativity 1 the count comes from the subclass's shared counter, otherwise from
            // this instance alone.
            val currentPopCount = if (relativity == 1) getPopCount() else localPopCount
            // A count that has reached or already passed maxPops enters MAX_POP_REACHED here.
            if (currentPopCount >= maxPops) {
                state.setValue(InterAdState.MAX_POP_REACHED)
                // cancel the whole thing because we don't need to pop ads anymore
                cancel()
            } else {
                // reset state to idle
                state.setValue(InterAdState.IDLE)
            }
        }

        // start any timers if needed
        val started = isActive()
        // Preloads without showing, so a later trigger can pop a cached ad at once.
        if (started && reloadOnResume) {
            loadAd(false)
        }
        resumeTimer(started)
    }

    fun isActive() =
        state.value != InterAdState.CANCELED && state.value != InterAdState.MAX_POP_REACHED && state.value != InterAdState.MAX_FAILED_REACHED && state.value != InterAdState.PENDING

    /**
     * Each failure retries immediately with the current autoLoad flag until maxLoadTries failures;
     * with maxLoadTries 3, the third failure stops loading.
     */
    fun onLoadFailed() {
        loadAttempts++
        if (loadAttempts >= maxLoadTries) {
            // postValue applies later on the main thread, so isActive can still see the old state
            // right after this call.
            state.postValue(InterAdState.MAX_FAILED_REACHED)
            autoLoad = false
            println("${javaClass.simpleName}::INFO: max tries of load reached. Stopping ad requests to load")
            return
        }
        loadAd(autoLoad)
    }

    fun tryPop() {
        val canPop = isNextPopLegal()
        if (canPop) {

            // increase pop count
            val currentPopCount = if (relativity == 1) getPopCount() else localPopCount
            // The count rises before the ad is shown, even if interstitialAd turns out to be null.
            val newPopCount = currentPopCount + 1
            if(relativity == 1) setPopCount(newPopCount)
            else localPopCount = newPopCount

            state.postValue(InterAdState.POPPING)
            listener.coordinator.popCallback?.onStarted()
            // pop/show ad
            if(delayBeforePopMillis != 0L)
                // The cached ad is cleared only when the delayed task runs, so a loadAd call in
                // between sees it as still loaded.
                handler.postDelayed({interstitialAd?.show(interAdCoordinatorCallback as AdActivity);interstitialAd = null},delayBeforePopMillis)
            else {
                val activity = interAdCoordinatorCallback as AdActivity
                interstitialAd?.show(activity);interstitialAd = null
            }
        } else {
            // if we cannot pop, set to pending
            state.setValue(InterAdState.PENDING)
        }
    }
}
