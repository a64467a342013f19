package firestore.remote;

/** A simple callback interface that takes a value and returns nothing. */
public interface Callback {

    public void accept(Object value);
}
