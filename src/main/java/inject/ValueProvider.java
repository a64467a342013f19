/*
 * Supplies a value through get; CachedProvider memoises one.
 */
package inject;

/** Play Core's Provider under a renamed name. */
public interface ValueProvider {
    Object get();
}
