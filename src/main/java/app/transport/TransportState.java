/*
 * Stream state that uses a plain object as its lock. Subclasses define how to fail with a cause
 * and how to report readiness.
 */
package app.transport;

import app.stream.StreamNode;

/** grpc's AbstractStream.TransportState under its bundled name. */
public abstract class TransportState extends StreamNode {
    public final Object lock = new Object();

    public abstract void fail(Throwable cause);

    public abstract boolean isReady();
}
