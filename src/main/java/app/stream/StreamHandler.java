/*
 * A handler linked to its owning StreamNode; subclasses decide what request(count) does.
 */
package app.stream;

/** grpc's transport state handler under its bundled name. */
public abstract class StreamHandler {
    public StreamNode owner;

    public abstract void request(int count);
}
