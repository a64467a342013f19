package tasks;

/** Play Core's task under a renamed name (no members used here). */
public interface PendingTask {
}
