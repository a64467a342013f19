/*
 * level takes an on flag and returns a Level holding the amplitude.
 */
package app.audio;

/**
 * Where a sine's output level comes from, as a fraction of full scale.
 */
public interface RecycleViewCallbackType {
    Level level(boolean on);

    interface Level {
        double value();
    }
}
