/*
 * Callers receive an untyped Object from get and must cast it themselves.
 */
package app.cir;

/** A supplier of one value. */
public interface ChunkCallback {
    Object get();
}
