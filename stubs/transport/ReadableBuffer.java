package transport;

/** Stands in for gRPC's ReadableBuffer (gRPC is not in the build). */
import java.io.IOException;
import java.io.OutputStream;

public interface ReadableBuffer {
    int readUnsignedByte();

    void readBytes(byte[] dest, int destOffset, int length);

    void readToStream(OutputStream dest, int length) throws IOException;
}
