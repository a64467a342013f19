/*
 * Same memoising provider as CachedProvider, typed as the internal lazy interface; of returns
 * already-lazy sources unwrapped, else wraps them.
 */
package internal;

/** Play Core's double-checked lazy provider (inject.CachedProvider) as the internal LazyValue. */
public final class LazyFactory extends inject.CachedProvider implements LazyValue {
    private LazyFactory(inject.ValueProvider source) {
        super(source);
    }

    public static LazyValue of(inject.ValueProvider source) {
        return source instanceof LazyValue ? (LazyValue) source : new LazyFactory(source);
    }
}
