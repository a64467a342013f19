/*
 * Listener told when a target's data is added or removed.
 */
package app.support.callbacks;

public interface TargetChangeListener {
    void onTargetAdded(TargetData data);
    void onTargetRemoved(TargetData data);
}
