package internal;

/** Play Core's internal lazy provider under a renamed name (inject.LazyValue). */
public interface LazyValue extends inject.LazyValue {
}
