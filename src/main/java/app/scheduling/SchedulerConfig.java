/*
 * Holds a clock and per-priority backoff settings and computes how long to wait before the next
 * attempt; equality and hashing cover both fields.
 */
package app.scheduling;

import priority.Priority;
import time.Clock;
import time.UptimeClock;

import java.util.Map;

public final class SchedulerConfig {

    public final Clock clock;

    public final Map<Priority, SchedulerEntry> values;

    public SchedulerConfig(Clock clock, Map<Priority, SchedulerEntry> values) {
        if (clock == null) {
            throw new NullPointerException("Null clock");
        }
        this.clock = clock;
        if (values == null) {
            throw new NullPointerException("Null values");
        }
        this.values = values;
    }

    /**
     * Grows the delay by powers of 3 over prior attempts and scales it by a log factor, then
     * raises it to at least the remaining time and caps it at maxDelay. With baseDelay 1000 and
     * numberOfAttempts 2, attempt is 1 and the factor is ln 10000 / ln 1000 ≈ 1.33, so the result
     * is 1333 unless delta is larger or maxDelay is smaller.
     */
    public final long getScheduleDelay(Priority priority, long nextAttemptNumber, int numberOfAttempts) {
        long delta = nextAttemptNumber - ((UptimeClock) clock).now();
        SchedulerEntry config = values.get(priority);
        long baseDelay = config.baseDelay;
        int attempt = numberOfAttempts - 1;
        long logBase = baseDelay > 1L ? baseDelay : 2L;
        // On the first attempt the log of 0 is negative infinity, the ratio becomes negative zero,
        // and max picks 1.0, so the delay starts at baseDelay.
        double factor = Math.max(1.0, Math.log(10000.0) / Math.log(logBase * attempt));
        return Math.min(
                Math.max(
                        (long) (Math.pow(3.0, attempt) * baseDelay * factor),
                        delta),
                config.maxDelay);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SchedulerConfig) {
            SchedulerConfig other = (SchedulerConfig) o;
            return clock.equals(other.clock) && values.equals(other.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (clock.hashCode() ^ 1000003) * 1000003 ^ values.hashCode();
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + clock + ", values=" + values + "}";
    }
}
