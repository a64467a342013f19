/*
 * Builds one of three transfer objects on each get call, chosen by the type code given at
 * construction.
 */
package app.transfer;

import android.content.Context;

import inject.CachedProvider;
import inject.LazyValue;
import inject.ValueProvider;

public final class ServiceFactory implements ValueProvider {
    public final int type;
    public final ValueProvider provider;

    public ServiceFactory(ValueProvider provider, int factoryType) {
        this.type = factoryType;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int factoryType = this.type;
        ValueProvider source = this.provider;
        // Type 0 wraps the provider lazily for a ChunkFileOpener. Type 1 and every other value
        // need the provider to be a ContextProvider; for example, type 7 yields a PackStateStore.
        switch(factoryType) {
            case 0:
                LazyValue provider = CachedProvider.lazy(source);
                return new ChunkFileOpener(provider);
            case 1:
                Context contextA = ((ContextProvider) source).getContext();
                return new LocalPackStore(contextA);
            default:
                Context contextB = ((ContextProvider) source).getContext();
                return new PackStateStore(contextB);
        }
    }
}
