/*
 * Reads the bundled help/help_items.json array, turns each element into a DBHelpItem group and
 * shows the groups in the helpRV list through a HelpSectionAdapter, with this activity as the
 * adapter's ListAdapter callback.
 */
package com.bravovik.remoteforrca.help

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.help.objs.DBHelpItem
import help.HelpSectionAdapter
import help.ListAdapter
import org.json.JSONArray

/** Help topics (from the bundled help data) as groups that open on a tap. */
class HelpSelectionActivity : AppCompatActivity(), ListAdapter {
    lateinit var adapter: HelpSectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_selection)
        // The use block closes the reader once the whole file is read; a malformed file makes the
        // JSONArray constructor throw.
        val json = JSONArray(assets.open("help/help_items.json").bufferedReader().use { it.readText() })
        val groups = ArrayList<DBHelpItem>()
        for (i in 0 until json.length()) groups.add(DBHelpItem.fromJson(json.getJSONObject(i)))
        adapter = HelpSectionAdapter(this, groups)
        findViewById<RecyclerView>(R.id.helpRV)!!.apply {
            layoutManager = LinearLayoutManager(this@HelpSelectionActivity)
            // Inside apply, adapter alone means the RecyclerView's own property, so the activity's
            // field needs the qualified this.
            adapter = this@HelpSelectionActivity.adapter
        }
    }
}
