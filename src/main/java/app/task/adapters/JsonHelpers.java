/*
 * Reads JSON through android.util.JsonReader into plain maps and lists. parseObject and parseValue
 * recurse through nested objects and arrays, while parseList passes each element to a JsonParser
 * the caller supplies. Each call consumes exactly one value and leaves the reader just past it, so
 * the calls can be mixed while walking one document. encoder is a static field that any caller can
 * set and read.
 */
package app.task.adapters;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.transfer.MigrationRunner;

/** Crashlytics' report JSON helpers: the report encoder and readers of objects, lists and frames. */
public final class JsonHelpers {
    /** The report encoder, once configured. */
    public static MigrationRunner encoder;

    private JsonHelpers() {
    }

    public static Map parseObject(JsonReader reader) throws IOException {
        // LinkedHashMap keeps keys in file order. A repeated name keeps its first position but
        // takes the last value.
        Map values = new LinkedHashMap();
        reader.beginObject();
        while (reader.hasNext()) {
            values.put(reader.nextName(), parseValue(reader));
        }
        reader.endObject();
        return values;
    }

    public static List parseList(JsonReader reader, JsonParser parser) throws IOException {
        List items = new ArrayList();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.parse(reader));
        }
        reader.endArray();
        return items;
    }

    /** One stack frame: its fields (pc, symbol, file, offset, importance) by name. */
    public static Map parseFrame(JsonReader reader) throws IOException {
        // A frame object is read like any other object, with no special handling.
        return parseObject(reader);
    }

    /**
     * The next token decides the shape: an object gives a Map, an array a List, a boolean a
     * Boolean, and null gives null.
     */
    private static Object parseValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return parseObject(reader);
            case BEGIN_ARRAY:
                List items = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    items.add(parseValue(reader));
                }
                reader.endArray();
                return items;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            default:
                // Strings and numbers both land here. A number comes back as its text, so 42
                // becomes "42" and callers must convert it.
                return reader.nextString();
        }
    }
}
