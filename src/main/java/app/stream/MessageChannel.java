/*
 * The write side beneath a stream: payloads go in, a compressor may be set, flush pushes data out,
 * and isClosed reports the end.
 */
package app.stream;

import app.codec.Compressor;
import java.io.InputStream;

/** grpc's Framer under its bundled name. */
public interface MessageChannel {
    boolean isClosed();

    void flush();

    void setCompressor(Compressor compressor);

    void writePayload(InputStream message);
}
