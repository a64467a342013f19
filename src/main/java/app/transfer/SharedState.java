package app.transfer;

/** A shared instance slot of the bundled library code (unused here). */
public final class SharedState {
}
