/*
 * Builds a new transfer component on each get call, choosing by kind: 0 gives a Downloader, 1 a
 * TransferServer, and any other value a TransferClient. The four injected providers take different
 * roles for each kind, so the field names fit only part of the wiring. Callers must pass providers
 * whose results match the casts for the kind they ask for, or get throws ClassCastException.
 */
package app.transfer;

import android.content.Context;

public final class ComponentFactory implements internal.Provider {
    public final internal.Provider cacheSource;
    public final int kind;
    public final internal.Provider configSource;
    public final internal.Provider handlerSource;
    public final internal.Provider contextSource;

    @Override
    public final Object get() {
        internal.Provider handlersProvider = handlerSource;
        internal.Provider cacheProvider = cacheSource;
        switch (kind) {
            case 0:
                // For kind 0, contextSource must itself be a ContextProvider, not just any
                // Provider, because the context is read through getContext.
                ContextProvider ctxProvider = (ContextProvider) contextSource;
                internal.Provider configProvider = configSource;
                Context context = ctxProvider.getContext();
                TransferConfig config = (TransferConfig) configProvider.get();
                PackManager assetManager = (PackManager) handlersProvider.get();
                FileCache fileCache = (FileCache) cacheProvider.get();
                Downloader downloader = new Downloader(
                    context,
                    config,
                    assetManager,
                    fileCache
                );
                return downloader;
            case 1:
                // For kind 1, contextSource supplies the TransferConfig. configSource is wrapped
                // by LazyFactory.of instead of being resolved now.
                TransferConfig configServer = (TransferConfig) contextSource.get();
                internal.LazyValue configHolder = internal.LazyFactory.of(configSource);
                ServerHandler handlerServer = (ServerHandler) handlersProvider.get();
                internal.LazyFactory.of(cacheProvider);
                TransferServer server = new TransferServer(
                    configServer,
                    configHolder,
                    handlerServer
                );
                return server;
            default:
                // In the default branch, contextSource yields the TransferServer, handlerSource a
                // ChunkFileOpener and cacheSource a CacheStore.
                TransferServer transferServer = (TransferServer) contextSource.get();
                TransferConfig cfg = (TransferConfig) configSource.get();
                ChunkFileOpener opener = (ChunkFileOpener) handlersProvider.get();
                storage.CacheStore cache = (storage.CacheStore) cacheProvider.get();
                TransferClient client = new TransferClient(transferServer, cfg, opener, cache);
                return client;
        }
    }

    /**
     * The third argument is stored as handlerSource.
     */
    public ComponentFactory(internal.Provider contextProv, internal.Provider configProv, internal.Provider intentProv, internal.Provider cacheProv, int kind) {
        this.kind = kind;
        this.contextSource = contextProv;
        this.configSource = configProv;
        this.handlerSource = intentProv;
        this.cacheSource = cacheProv;
    }
}
