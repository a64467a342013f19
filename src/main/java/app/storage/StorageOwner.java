/*
 * Holds a public dirty flag beside the abstract refresh that subclasses provide.
 */
package app.storage;

/** An owner whose stored state is refreshed once it is marked dirty. */
public abstract class StorageOwner {
    public boolean dirty;

    public abstract void refresh();
}
