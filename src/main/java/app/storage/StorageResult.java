package app.storage;

/** A Firebase Storage task result, as the merged continuation receives it. */
public interface StorageResult {
}
