/*
 * An immutable pair of a string and a long time, both set once by the constructor.
 */
package app.constants;

/** A value with the time it was taken. */
public final class TimedValue {
    public final String value;
    public final long time;

    public TimedValue(String value, long time) {
        this.value = value;
        this.time = time;
    }
}
