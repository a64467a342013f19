/*
 * Wraps Gson's JsonReader so each call rethrows IOException as unchecked JsonIOException.
 */
package jsonstream;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import java.io.IOException;

/** Gson's JsonReader as the bundled copy calls it: peek() as the unboxed token (ordinal + 1, 9 = NULL). */
public final class JsonStreamReader {
    public final JsonReader in;

    public JsonStreamReader(JsonReader in) { this.in = in; }

    public int peek() {
        // Token ordinal plus one, so BEGIN_ARRAY is 1 and END_DOCUMENT is 10; zero is never
        // returned.
        try { return in.peek().ordinal() + 1; } catch (IOException e) { throw new JsonIOException(e); }
    }

    public void nextNull() {
        try { in.nextNull(); } catch (IOException e) { throw new JsonIOException(e); }
    }

    public String nextString() {
        try { return in.nextString(); } catch (IOException e) { throw new JsonIOException(e); }
    }

    /**
     * previous picks the path of the value just consumed rather than the next one, useful for
     * error messages after a read.
     */
    public String getPath(boolean previous) { return previous ? in.getPreviousPath() : in.getPath(); }
}
