/*
 * Holds shared sentinel constants built on Long.MIN_VALUE, the smallest possible long.
 */
package app.constants;

import app.time.TimeSpan;

public final class Defaults {
    public static final TimeSpan MIN_TIME = new TimeSpan(Long.MIN_VALUE);

    public final static TimedValue EMPTY = new TimedValue("", Long.MIN_VALUE);
}
