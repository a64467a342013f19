package app.scheduling;

/** transport-runtime's WorkScheduler under a renamed name. */
public interface SessionCallbacks {
}
