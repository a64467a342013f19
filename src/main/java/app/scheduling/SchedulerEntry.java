/*
 * Holds two delays set once; the constructor checks neither their order nor their sign.
 */
package app.scheduling;

/** transport-runtime's SchedulerConfig.ConfigValue under a renamed name: base and maximum delay. */
public final class SchedulerEntry {
    public final long baseDelay;
    public final long maxDelay;

    public SchedulerEntry(long baseDelay, long maxDelay) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
    }
}
