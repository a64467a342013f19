/*
 * A mutable holder of one fixed kind plus untyped slots, serializer, first, second and third, for
 * other code to fill. Both build methods return null, and createHolder wraps the data with a
 * header whose id is the index in decimal, so index 7 gives "7".
 */
package app.dispatch3;

/** Holder merged by the shrinker (Crashlytics report builders, Firestore's remote document cache); unused here. */
public class HolderWrapper {
    public final int kind;
    public Object serializer;

    public HolderWrapper(int kind) { this.kind = kind; }

    public Object buildArchMapping() { return null; }

    /** The holder of the blob at index (its header's id is the index). */
    public encoding.EncodedHolder createHolder(int index, byte[] data) {
        return new encoding.EncodedHolder(new encoding.EncodedHolder.Header(String.valueOf(index)), data);
    }

    /** The report parts the Crashlytics JSON readers fill in. */
    public Object first;
    public Object second;
    public Object third;

    public Object buildThread() { return null; }
}
