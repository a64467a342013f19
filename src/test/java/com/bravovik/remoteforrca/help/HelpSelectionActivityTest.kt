/*
 * Walks HelpSelectionActivity's expandable list: tapping a header inserts its description row and
 * turns the arrow, the description's read-more link opens InstructionsActivityNew with a
 * serialized InstructionsBundle, and tapping the header again removes the row. The list is
 * measured and laid out by hand after each change because view holders exist only after layout.
 */
package com.bravovik.remoteforrca.help

import androidx.recyclerview.widget.RecyclerView
import app.instructions.InstructionsBundle
import com.bravovik.remoteforrca.R
import com.bravovik.remoteforrca.instructionsnew.InstructionsActivityNew
import tv.idle
import help.HelpDescriptionViewHolder
import help.HelpHeaderViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpSelectionActivityTest {
    @Test
    fun groupsOpenAndCloseAndReadMoreOpensTheInstructions() {
        val activity = Robolectric.buildActivity(HelpSelectionActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.helpRV)!!
        // Idles two seconds for pending updates, then lays the list out at a fixed 1080 by 1920
        // size so findViewHolderForAdapterPosition returns holders.
        fun layout() { idle(2000); list.measure(1080, 1920); list.layout(0, 0, 1080, 1920) }
        layout()
        assertEquals(3, activity.adapter.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        layout()
        // Expanding the first group adds one row, 3 to 4, and turns its button to 180 degrees.
        assertEquals(4, activity.adapter.itemCount)
        assertEquals(180f, (list.findViewHolderForAdapterPosition(0) as HelpHeaderViewHolder).expandButton.rotation)
        (list.findViewHolderForAdapterPosition(1) as HelpDescriptionViewHolder).readMoreText.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InstructionsActivityNew::class.java.name, started.component!!.className)
        // Builds the instructions screen from the captured intent to check that it shows the
        // bundle's title.
        val instructions = Robolectric.buildActivity(InstructionsActivityNew::class.java, started).setup().get()
        val bundle = started.getSerializableExtra("instructional_bundle") as InstructionsBundle
        assertEquals(bundle.title, instructions.binding.titleTV.text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        layout()
        // A second tap on the header collapses the group back to 3 rows.
        assertEquals(3, activity.adapter.itemCount)
    }
}
