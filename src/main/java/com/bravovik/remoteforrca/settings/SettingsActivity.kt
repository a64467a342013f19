/*
 * Shows the settings list: SettingsAdapter, with this activity as its SettingsCallbacks, fills a
 * RecyclerView, the toolbar's navigation closes the screen, and a text at the bottom shows the app
 * name and version. The intent's sender_tag is kept in senderTag, 0 when absent.
 */
package com.bravovik.remoteforrca.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bindings.RemoteListBinding
import app.settings2.SettingsAdapter
import app.settings2.SettingsCallbacks
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.viewsused.AppToolbarView

/** Settings: the sections of SettingsAdapter; opened by the top bar (sender_tag 2) and the search screen (1). */
class SettingsActivity : AppCompatActivity(), SettingsCallbacks {
    lateinit var binding: RemoteListBinding
    lateinit var adapter: SettingsAdapter
    var senderTag = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_settings, null) as ConstraintLayout
        binding = RemoteListBinding(root, root.findViewById<LinearLayoutCompat>(R.id.settingsTopContainer), root.findViewById<LinearLayoutCompat>(R.id.settingsListContainer),
            root.findViewById<RecyclerView>(R.id.settingsRV), root.findViewById<AppToolbarView>(R.id.toolbar), root.findViewById<AppCompatTextView>(R.id.versionTV))
        setContentView(root)
        senderTag = intent.getIntExtra("sender_tag", 0)
        (binding.fourthView as AppToolbarView).setNavigationOnClickListener { finish() }
        adapter = SettingsAdapter(this)
        (binding.thirdView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@SettingsActivity)
            // Inside apply, adapter alone would be the RecyclerView's own property, so the field
            // is named through the qualified this.
            adapter = this@SettingsActivity.adapter
        }
        // runCatching turns a failed package lookup into null; with a null version the text is the
        // app name followed by a single space.
        val version = runCatching { packageManager.getPackageInfo(packageName, 0).versionName }.getOrNull()
        (binding.fifthItem as AppCompatTextView).text = getString(R.string.app_name) + " " + (version ?: "")
    }

    /** Sections follow the connection: the device section shows only while a TV is connected. */
    fun refreshSections() = adapter.notifyDataSetChanged()

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, not just the first start, so the rows reflect
        // changes made while away.
        refreshSections()
    }
}
