package storage;

/** Play Core's pack cache store under a renamed name. */
public interface CacheStore {
}
