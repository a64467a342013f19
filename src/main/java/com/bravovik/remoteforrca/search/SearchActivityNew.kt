/*
 * Runs the TV search screen. A DeviceListOwner lists saved devices, reloaded from DeviceStore on
 * every resume, and a StripAdapter lists found ones; the buttons go through SearchClickListener
 * and SearchClickListener2. A search is started through the ACTION_CONNECT listener and reset
 * through SearchViewModel, whose state decides the search button's text, the empty message and the
 * progress bar.
 */
package com.bravovik.remoteforrca.search

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.DeviceListOwner
import app.bindings.RefreshBinding
import app.device.DeviceBase
import app.search.SearchActivityReference
import app.search.SearchClickListener
import app.search.SearchClickListener2
import app.search.SearchState
import app.search.SearchViewModel
import app.search.SearchViewModelFactory
import app.storage.DeviceStore
import app.strip.StripAdapter
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.connect.ConnectionActivity
import com.bravovik.remoteforrca.manualconnection.ManualConnectionActivity

/**
 * The TV search screen: "my devices" (saved TVs, with an edit mode to rename or remove them) over
 * the TVs a network search finds. Picking either connects to it.
 */
class SearchActivityNew : AppCompatActivity() {
    lateinit var binding: RefreshBinding
    lateinit var myDevicesListAdapter: DeviceListOwner
    lateinit var availableDevicesListAdapter: StripAdapter
    val viewModel: SearchViewModel by viewModels { SearchViewModelFactory() }
    var multicastLock: WifiManager.MulticastLock? = null
    var bannerAd: View? = null

    /** Press feedback of the refresh button. */
    val touchListener = View.OnTouchListener { v, event ->
        v.alpha = if (event.action == MotionEvent.ACTION_DOWN) 0.5f else 1f
        // Returning false leaves the event unconsumed, so the refresh button's click listener
        // still fires; any action other than ACTION_DOWN, a move included, restores full alpha.
        false
    }

    companion object {
        @JvmField
        var classInitFlag = 0
    }

    fun searchViewModel(): SearchViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RefreshBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The numbers 1, 2 and 0 tell the SearchActivityReference instances apart; each wraps this
        // same activity.
        myDevicesListAdapter = DeviceListOwner(SearchActivityReference(this, 1), SearchActivityReference(this, 2))
        binding.myDevicesRV.layoutManager = LinearLayoutManager(this)
        binding.myDevicesRV.adapter = myDevicesListAdapter
        availableDevicesListAdapter = StripAdapter(SearchActivityReference(this, 0))
        binding.availableDevicesRV.layoutManager = LinearLayoutManager(this)
        binding.availableDevicesRV.adapter = availableDevicesListAdapter
        binding.editTV.setOnClickListener(SearchClickListener(this, 0))
        binding.refreshIV.setOnClickListener(SearchClickListener(this, 1))
        binding.refreshIV.setOnTouchListener(touchListener)
        binding.searchBtn.setOnClickListener(SearchClickListener2(this, SearchClickListener2.ACTION_CONNECT))
        binding.helpIV.setOnClickListener(SearchClickListener2(this, SearchClickListener2.ACTION_HELP))
        binding.settingsIV.setOnClickListener(SearchClickListener2(this, SearchClickListener2.ACTION_SETTINGS))
        binding.manualBtn.setOnClickListener { startActivity(Intent(this, ManualConnectionActivity::class.java)) }
        // Only on a fresh start; after a recreation such as a rotation the saved state is non-null
        // and no new search is started.
        if (savedInstanceState == null) onSearchClicked()
    }

    override fun onResume() {
        super.onResume()
        // A fresh copy of DeviceStore.all() each time the screen returns, so renames or removals
        // made elsewhere show up.
        myDevicesListAdapter.items = ArrayList(DeviceStore.all())
        myDevicesListAdapter.notifyDataSetChanged()
        myDevicesListAdapter.refreshDecorations(binding.myDevicesRV)
    }

    fun onSearchClicked() {
        // The same ACTION_CONNECT listener as the search button, given refreshIV as the clicked
        // view.
        SearchClickListener2(this, SearchClickListener2.ACTION_CONNECT).onClick(binding.refreshIV)
    }

    fun stopSearch() {
        SearchViewModel.resetSearch(viewModel)
        // isHeld guards the release, so stopSearch followed by onDestroy releases the lock at most
        // once.
        multicastLock?.takeIf { it.isHeld }?.release()
    }

    fun connectTo(device: DeviceBase) {
        App.config = device
        startActivity(Intent(this, ConnectionActivity::class.java))
    }

    fun showEmptyState(show: Boolean) {
        val searching = viewModel.state.value == SearchState.SEARCHING
        // The message shows only with show true and a state other than SEARCHING; a running search
        // hides it.
        binding.emptyStateTV.visibility = if (show && !searching) View.VISIBLE else View.GONE
    }

    fun updateSearchButton(enabled: Boolean) {
        val searching = viewModel.state.value == SearchState.SEARCHING
        binding.searchBtn.isEnabled = enabled
        binding.searchBtn.setText(if (searching) R.string.stop_search else R.string.search_for_tvs)
        // This only hides the progress bar; showing it is left to setLoading.
        if (!searching) binding.progressBar.visibility = View.GONE
    }

    fun updateListsEnabled(enabled: Boolean) {
        binding.myDevicesRV.isEnabled = enabled
        binding.availableDevicesRV.isEnabled = enabled
    }

    fun setLoading(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        // Always re-enables the search button and refreshes its text, whatever loading is.
        updateSearchButton(true)
    }

    fun setScanning(scanning: Boolean) {
        // Spinning animates from 0 to 360 degrees over 1000 ms; stopping jumps back to 0 with no
        // duration, so the next scan has a full turn to animate again.
        binding.refreshIV.animate().rotation(if (scanning) 360f else 0f).setDuration(if (scanning) 1000 else 0)
    }

    override fun onDestroy() {
        // The search is reset only when the screen is really closing, not when it is destroyed for
        // recreation; the lock is released in both cases.
        if (isFinishing) stopSearch()
        multicastLock?.takeIf { it.isHeld }?.release()
        super.onDestroy()
    }
}
