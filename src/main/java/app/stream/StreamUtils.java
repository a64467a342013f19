/*
 * Closes a Closeable on cleanup paths: null is skipped and an IOException from close is swallowed,
 * while other exceptions still propagate.
 */
package app.stream;

import java.io.Closeable;
import java.io.IOException;

/** grpc's GrpcUtil.closeQuietly under its bundled name. */
public final class StreamUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
