package transport;

/** Stands in for gRPC's CompositeReadableBuffer.NoThrowReadOperation (private in gRPC). */
public interface StreamReadOperation extends ReadOperation {
}
