/*
 * Memoises a provider's first non-null value for all later get calls.
 */
package inject;

/** Play Core's double-checked lazy provider: asks its source once and keeps the value. */
public class CachedProvider implements LazyValue {
    private final ValueProvider source;
    private volatile Object value;

    protected CachedProvider(ValueProvider source) {
        this.source = source;
    }

    public static LazyValue lazy(ValueProvider source) {
        return source instanceof LazyValue ? (LazyValue) source : new CachedProvider(source);
    }

    @Override
    public Object get() {
        Object v = value;
        if (v == null) {
            synchronized (this) {
                // The recheck under the lock lets racing first calls ask the source once; a null
                // result is not kept, so it is asked again.
                if (value == null) value = source.get();
                v = value;
            }
        }
        return v;
    }
}
