/*
 * Callback pair notified once on start and once on stop.
 */
package playback;

public interface ControlListener {
    void onStart();

    void onStop();
}
