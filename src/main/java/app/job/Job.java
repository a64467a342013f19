package app.job;

/** Firestore AsyncQueue's DelayedTask handle as the bundled Scheduler declares it (unused here). */
public interface Job {
}
