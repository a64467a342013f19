/*
 * Declares how the next JSON value is read from a streaming reader into an object.
 */
package app.task.adapters;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonParser {
    Object parse(JsonReader reader) throws IOException;
}
