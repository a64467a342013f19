package scroll.support;

/** Marks an adapter that wraps another one (discrete-scrollview's InitialPositionProvider). */
public interface WrappingAdapter {
}
