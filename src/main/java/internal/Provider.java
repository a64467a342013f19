package internal;

/** Play Core's internal Provider under a renamed name (the same interface as inject.ValueProvider). */
public interface Provider extends inject.ValueProvider {
}
