/*
 * Source values are plain ints here, and matches is true exactly when both are equal.
 */
package app.animation;

/** Firestore's Source under a renamed name (R8 made the enum an int): matches compares a document's source with one. */
public final class Source {
    private Source() {
    }

    public static boolean matches(int type, int source) {
        return type == source;
    }
}
