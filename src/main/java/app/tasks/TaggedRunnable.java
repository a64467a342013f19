/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only object.
 */
package app.tasks;

/** Crashlytics' report JSON transform under a renamed name (its single instance). */
public final class TaggedRunnable {
    public static final TaggedRunnable INSTANCE = new TaggedRunnable();

    private TaggedRunnable() {
    }
}
