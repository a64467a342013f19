/*
 * An immutable time split into whole seconds and a nanosecond part, both fixed at construction.
 */
package app.time;

/** Firebase's Timestamp as the bundled target cache reads it. */
public final class Timestamp {
    public final long seconds;
    public final int nanos;

    public Timestamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
