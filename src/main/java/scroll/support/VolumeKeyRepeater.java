/*
 * A two-value enum for the start and end scroll directions.
 */
package scroll.support;

/** The scroll direction (discrete-scrollview's Direction). */
public enum VolumeKeyRepeater {
    START,
    END
}
