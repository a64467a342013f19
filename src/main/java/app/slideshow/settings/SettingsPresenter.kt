/*
 * Links the resolution dialog to its owner. It creates the adapter for the option list, passing
 * itself so the rows can reach callbacks, and it answers the dialog's drag and button hooks.
 */
package app.slideshow.settings

import androidx.constraintlayout.widget.ConstraintLayout
import app.slideshow.options.SettingsAdapter
import ui.ActionListener
import ui.Completion
import ui.base.DragCallback

/** The resolution dialog's callbacks: its list of choices reports to [callbacks]. */
class SettingsPresenter(@JvmField val callbacks: SettingsListener?) : DragCallback, ActionListener {
    @JvmField
    val adapter = SettingsAdapter(this)

    /**
     * There is no draggable parent, so the dialog cannot be dragged and resetDrag has nothing to
     * undo.
     */
    override fun getDraggableParent(): ConstraintLayout? = null

    override fun resetDrag() = Unit

    /**
     * Both buttons only close the dialog; a choice never reaches callbacks through them.
     */
    override fun onPrimaryAction(completion: Completion) = completion.close()

    override fun onSecondaryAction(completion: Completion) = completion.close()
}
