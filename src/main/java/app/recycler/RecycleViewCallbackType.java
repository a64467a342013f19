/*
 * A single-method interface taking and returning Object, so a lambda can implement it.
 */
package app.recycler;

/** A one-argument function, as the merged callbacks implement it. */
public interface RecycleViewCallbackType {
    Object apply(Object value);
}
