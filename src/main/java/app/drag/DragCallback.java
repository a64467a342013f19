/*
 * Implements the base resetDrag as a call to onDetached, so implementers write only onDetached.
 */
package app.drag;

/** A drag handle's callback that is told when the dragged sheet was pulled down to nothing. */
public interface DragCallback extends ui.base.DragCallback {
    void onDetached();

    @Override
    default void resetDrag() {
        onDetached();
    }
}
