/*
 * Wraps Gson's JsonWriter so null and string writes rethrow IOException as unchecked
 * JsonIOException, letting adapters write without checked exceptions.
 */
package jsonstream;

import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/** Gson's JsonWriter under its bundled name. */
public final class JsonStreamWriter {
    public final JsonWriter out;

    public JsonStreamWriter(JsonWriter out) { this.out = out; }

    public void nullValue() {
        try { out.nullValue(); } catch (IOException e) { throw new JsonIOException(e); }
    }

    public void value(String value) {
        // A null string is written as JSON null by JsonWriter.
        try { out.value(value); } catch (IOException e) { throw new JsonIOException(e); }
    }
}
