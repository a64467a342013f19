package app.transfer;

/** Play Core's component provider under a renamed name. */
public interface ComponentProvider extends inject.ValueProvider {
}
