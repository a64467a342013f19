/*
 * Holds the extractor settings, a LazyValue holder for them and the request handler. All three are
 * fixed at construction and exposed as public final fields.
 */
package app.transfer;

import internal.LazyValue;

/** Play Core's asset-pack transfer server under a renamed name, with the parts the factory gives it. */
public final class TransferServer {
    public final TransferConfig config;
    public final LazyValue configHolder;
    public final ServerHandler handler;

    public TransferServer(TransferConfig config, LazyValue configHolder, ServerHandler handler) {
        this.config = config;
        this.configHolder = configHolder;
        this.handler = handler;
    }
}
