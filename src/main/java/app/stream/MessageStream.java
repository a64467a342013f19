/*
 * The operations a caller drives on one stream: writing and flushing messages, choosing a
 * compressor and checking readiness, plus a count call and an unlink call.
 */
package app.stream;

import app.codec.Compressor;
import java.io.InputStream;

/** grpc's Stream interface under its bundled name. */
public interface MessageStream {
    void sendCount(int count);

    void flush();

    boolean isReady();

    void setCompressor(Compressor compressor);

    void writeMessage(InputStream message);

    void unlinkNode();
}
