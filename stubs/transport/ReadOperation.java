package transport;

/** Stands in for gRPC's CompositeReadableBuffer.ReadOperation (private in gRPC): one read into a destination. */
import java.io.IOException;

public interface ReadOperation {
    int read(ReadableBuffer buffer, int length, Object destination, int offset) throws IOException;
}
