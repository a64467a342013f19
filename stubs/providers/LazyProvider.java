// Stands in for Firebase's component Provider (not served): hands out a value given once.
package providers;

public final class LazyProvider {
    private final Object value;

    public LazyProvider(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
