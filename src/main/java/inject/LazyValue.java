/*
 * The value interface CachedProvider implements; lazy checks for it to avoid rewrapping.
 */
package inject;

/** Play Core's lazy provider under a renamed name. */
public interface LazyValue {
    Object get();
}
