/*
 * Reads a Reader to its end in 8192-char chunks and returns everything as one string; the reader
 * stays open for its caller to close, and an IOException passes straight through.
 */
package app.device;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

/** Reading helpers (kotlin.io's readText under the name its callers use). */
public final class DeviceStore {
    private DeviceStore() {
    }

    public static String readText(Reader reader) throws IOException {
        StringWriter out = new StringWriter();
        char[] buffer = new char[8192];
        int n;
        while ((n = reader.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        return out.toString();
    }
}
