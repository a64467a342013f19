/*
 * Gson adapter base whose subclasses read and write through stream wrappers; the final overrides
 * wrap Gson's reader and writer and delegate.
 */
package jsonadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import jsonstream.JsonStreamReader;
import jsonstream.JsonStreamWriter;

/** Gson's TypeAdapter as the bundled copy declares it: read/write over the stream wrappers. */
public abstract class JsonTypeAdapter<T> extends TypeAdapter<T> {
    public abstract T read(JsonStreamReader in);

    public abstract void write(JsonStreamWriter out, T value);

    @Override
    public final T read(JsonReader in) { return read(new JsonStreamReader(in)); }

    @Override
    public final void write(JsonWriter out, T value) { write(new JsonStreamWriter(out), value); }
}
