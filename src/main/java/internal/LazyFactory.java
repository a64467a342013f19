package internal;

/** Play Core's double-checked lazy provider: asks its source once and keeps the value. */
public final class LazyFactory implements LazyValue {
    private final inject.ValueProvider source;
    private volatile Object value;

    private LazyFactory(inject.ValueProvider source) {
        this.source = source;
    }

    public static LazyValue of(inject.ValueProvider source) {
        return source instanceof LazyValue ? (LazyValue) source : new LazyFactory(source);
    }

    @Override
    public Object get() {
        Object v = value;
        if (v == null) {
            synchronized (this) {
                if (value == null) value = source.get();
                v = value;
            }
        }
        return v;
    }
}
