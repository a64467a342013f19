/*
 * Immutable document node with its key and parent; getParent returns the parent typed as Object.
 */
package model;

/** A Firestore document as the bundled index code reads it (key and parent). */
public class Document {
    public final String key;
    public final Document parent;

    public Document(String key, Document parent) {
        this.key = key;
        this.parent = parent;
    }

    public String getKey() { return key; }

    public Object getParent() { return parent; }
}
