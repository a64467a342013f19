package listeners;

/** Marker of a screen's listener. */
public interface ScreenListener {
}
