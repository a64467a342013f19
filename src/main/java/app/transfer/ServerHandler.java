package app.transfer;

/** Play Core's the transfer server's request handler, under a renamed name. */
public interface ServerHandler {
}
