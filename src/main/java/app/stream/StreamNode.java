/*
 * Holds two handler slots, pendingHandler and handler; either may be null.
 */
package app.stream;

/** grpc's AbstractStream.TransportState link under its bundled name. */
public class StreamNode {
    public StreamHandler pendingHandler;
    public StreamHandler handler;
}
