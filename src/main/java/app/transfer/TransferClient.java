/*
 * Holds what a transfer client is built with: the transfer server, the extractor settings, the
 * chunk-file opener and a cache store. Each is fixed at construction and exposed as a public final
 * field.
 */
package app.transfer;

import storage.CacheStore;

/** Play Core's asset-pack transfer client under a renamed name, with the parts the factory gives it. */
public final class TransferClient {
    public final TransferServer server;
    public final TransferConfig config;
    public final ChunkFileOpener opener;
    public final CacheStore cache;

    public TransferClient(TransferServer server, TransferConfig config, ChunkFileOpener opener, CacheStore cache) {
        this.server = server;
        this.config = config;
        this.opener = opener;
        this.cache = cache;
    }
}
