/*
 * A single-method function from one object to another, usable as a lambda.
 */
package firestore.remote;

/** Firestore's Function as the bundled code names it. */
public interface CompletionListener {
    Object apply(Object value);
}
