/*
 * Handles the search screen's buttons, with the action picked by the code given at construction.
 * Help resets the search and opens an input type dialog. Connect toggles between starting and
 * stopping a search, and every other code opens settings. Starting a search takes a Wi-Fi
 * multicast lock, sets SEARCHING, clears old results and wires up LiveData observers. It then
 * launches an IO coroutine that walks the adapters, and a second coroutine that shows loading
 * after a second if the search is still running.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import states.InputType
import states.TimeSpan
import com.bravovik.remoteforrca.search.SearchActivityNew
import com.bravovik.remoteforrca.settings.SettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchClickListener2(private val activity: SearchActivityNew, private val clickAction: Int) :
    ((View) -> Unit) {
    override fun invoke(p1: View) {
        onClick(p1)
    }

    fun onClick(view: View) {
        when (clickAction) {
            ACTION_HELP -> {
                SearchViewModel.resetSearch(activity.searchViewModel())
                // Prefers IR when the supported input types include it, otherwise falls back to
                // INPUT.
                val inputType = (if (TimeSpan.supportedInputTypes().contains(InputType.IR)) {
                    InputType.IR
                } else {
                    InputType.INPUT
                })
                // The selection callback only logs the chosen option.
                TimeSpan.showInputTypeDialog(activity, activity.binding.root, inputType) { selectedOption ->
                    println("selected: $selectedOption")
                }
                return
            }

            ACTION_CONNECT -> {
                // In any state other than IDLE, this button stops the search instead.
                if (activity.searchViewModel().state.value == SearchState.IDLE) {
                    // The lock is created once per activity. If creating it throws, the error is
                    // printed, the lock stays null and acquisition below is skipped.
                    if (activity.multicastLock == null) {
                        try {
                            val wifi =
                                activity.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            activity.multicastLock =
                                wifi.createMulticastLock("abc")
                        } catch (ex: Exception) {
                            println(ex)
                        }
                    }
                    // Acquired again on each search, since stopping a search releases it.
                    val lock = activity.multicastLock
                    // The isHeld check keeps this reference-counted lock from being acquired
                    // twice, which would then need two releases.
                    if (lock != null && !lock.isHeld) {
                        try {
                            lock.setReferenceCounted(true)
                            lock.acquire()
                        } catch (ex: Exception) {
                            println(ex)
                        }
                    }
                    activity.setLoading(false)
                    activity.setScanning(false)
                    //search from view model
                    // listen to changes in devices
                    val itemsLiveData = activity.searchViewModel().state
                    val observerFirst = SearchObserver(activity, 0)
                    val observerSecond = SearchObserver(activity, 1)
                    // The state is set before observing, so the new observer receives SEARCHING as
                    // soon as it is registered.
                    itemsLiveData.value = SearchState.SEARCHING
                    println("search: status changed to 'searching'")
                    itemsLiveData.observe(
                        activity,
                        SearchStateObserver(activity, observerFirst, observerSecond)
                    )
                    println("search: observing search status from search activity")


                    activity.availableDevicesListAdapter.items.clear()
                    activity.availableDevicesListAdapter.notifyDataSetChanged()
                    activity.searchViewModel().repository.clearItems(true)
                    activity.searchViewModel().devices.observe(activity, observerFirst)
                    activity.searchViewModel().deviceCount.observe(activity, observerSecond)
                    // This must be set before the adapter coroutine starts, because that coroutine
                    // reads this value with !! and adds one per adapter.
                    activity.searchViewModel().deviceCount.value = 0
                    activity.searchViewModel().run {
                        // The job is kept on the view model. Its own scope is passed in so the
                        // adapter loop can stop once the job is cancelled.
                        searchJob =
                            viewModelScope.launch(Dispatchers.IO) {
                                SearchAdaptersCoroutine(this@run, activity).run(this)
                            }
                    }
                    activity.lifecycleScope.launch {
                        SearchStatusDelayCoroutine(activity).run()
                    }
                } else {
                    activity.stopSearch()
                }
            }

            else -> {
                // Reached for ACTION_SETTINGS and for any unknown code; the sender_tag extra is
                // always 1 here.
                val intent = Intent(activity, SettingsActivity::class.java)
                intent.putExtra("sender_tag", 1)
                activity.startActivity(intent)
            }
        }
    }

    companion object {
        const val ACTION_HELP = 0
        const val ACTION_CONNECT = 1
        const val ACTION_SETTINGS = 2
    }
}
