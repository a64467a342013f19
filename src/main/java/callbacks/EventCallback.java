package callbacks;

/**
 * Single-method callback receiving an Event, so a lambda can implement it.
 */
public interface EventCallback {
    void onEvent(Event event);
}
