/*
 * Wraps a path string whose id is its String hashCode widened to long.
 */
package model;

/** Firestore's ResourcePath as the bundled migration reads it. */
public final class ResourcePath {
    public final String path;

    public ResourcePath(String path) { this.path = path; }

    public long getId() { return path.hashCode(); }
}
