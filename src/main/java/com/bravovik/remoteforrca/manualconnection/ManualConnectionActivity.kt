/*
 * Reads the address typed into titleView, rejects an empty one with a message in secondaryText,
 * and otherwise makes a DeviceEntry for it the current App.config before opening
 * ConnectionActivity.
 */
package com.bravovik.remoteforrca.manualconnection

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bindings.SettingsScreenBinding
import app.session.ui.SupportEmailClickListener
import app.devices.DeviceEntry
import com.bravovik.remoteforrca.App
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.adapters.smart.LanTvAdapter
import com.bravovik.remoteforrca.connect.ConnectionActivity
import com.bravovik.remoteforrca.viewsused.IfYouNeedHelpView

/** Connects to a TV by the address the user types (when the search does not find it). */
class ManualConnectionActivity : AppCompatActivity() {
    lateinit var binding: SettingsScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.optionsLayout.findViewById<TextView>(R.id.connectBtn)!!.setOnClickListener { connect() }
        // its help mails support about connecting through the smart adapter (issue type connection)
        (binding.helpView as IfYouNeedHelpView).let { it.setOnClickListener(SupportEmailClickListener(LanTvAdapter::class.java.simpleName, it)) }
    }

    /** The typed address becomes the current TV, named by it until the TV tells its own name. */
    fun connect() {
        // trim() makes an address of only spaces count as empty, so "  " gets the invalid message
        // instead of a device.
        val address = binding.titleView.text.toString().trim()
        if (address.isEmpty()) {
            binding.secondaryText.setText(R.string.manual_connection_invalid)
            return
        }
        // A message left from an earlier invalid try is cleared before the connection starts.
        binding.secondaryText.text = null
        // App.config is set before ConnectionActivity starts, the same hand-over
        // SearchActivityNew.connectTo uses for a picked device.
        App.config = DeviceEntry(address, address, null)
        startActivity(Intent(this, ConnectionActivity::class.java))
    }
}
