/*
 * Maps one object to another through its single apply method.
 */
package firestore.remote;

/** Firestore's Function (second of the bundled names) as its implementers use it. */
public interface FailureListener {
    Object apply(Object value);
}
