/*
 * Lets a draggable view reset its drag and expose its constraint-layout parent.
 */
package ui.base;

import androidx.constraintlayout.widget.ConstraintLayout;

public interface DragCallback {
    void resetDrag();
    ConstraintLayout getDraggableParent();
}
