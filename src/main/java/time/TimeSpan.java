/*
 * Holds one shared DEFAULT instance, and the private constructor stops any other instance being
 * made from outside.
 */
package time;

/** kotlin-reflect's empty TypeParameterResolver under a renamed name. */
public final class TimeSpan {
    public static final TimeSpan DEFAULT = new TimeSpan();

    private TimeSpan() {}
}
