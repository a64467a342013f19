package scroll.support;

/** Marks the scroll view's state listener (discrete-scrollview's ScrollStateListener). */
public interface ScrollCallback {
}
