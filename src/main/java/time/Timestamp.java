/*
 * An immutable pair of a seconds count and a nanos part, stored by the constructor exactly as
 * given.
 */
package time;

/** Firebase's Timestamp (seconds, nanos). */
public final class Timestamp {
    public final long seconds;
    public final int nanos;

    public Timestamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }
}
