/*
 * Immutable cache-lookup result holding a found flag, read through isFound, and an int type field,
 * both set once in the constructor.
 */
package firestore.model;

/** Firestore's document as a cache lookup returns it: found or not, and the source it came from. */
public final class DocumentSnapshot {
    public final int type;
    private final boolean found;

    public DocumentSnapshot(boolean found, int type) {
        this.found = found;
        this.type = type;
    }

    public boolean isFound() {
        return found;
    }
}
