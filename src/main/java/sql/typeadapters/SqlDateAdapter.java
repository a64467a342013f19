/*
 * Converts java.sql.Date to and from a JSON string in the pattern "MMM d, yyyy", with JSON null
 * mapping to and from Java null. One shared SimpleDateFormat is used under the adapter's own lock
 * for both directions.
 */
package sql.typeadapters;

import com.google.gson.JsonSyntaxException;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import jsonadapter.JsonTypeAdapter;
import jsonfactory.IndexedAdapterFactory;
import jsonstream.JsonStreamReader;
import jsonstream.JsonStreamWriter;

/**
 * Adapter for java.sql.Date.
 */
public final class SqlDateAdapter extends JsonTypeAdapter<Date> {
    /**
     * Exposed to callers through SqlTypeFactories.SQL_DATE_FACTORY when java.sql is available.
     */
    public static final IndexedAdapterFactory FACTORY = new IndexedAdapterFactory(3);

    /**
     * SimpleDateFormat keeps mutable state, so every parse and format below holds this adapter's
     * lock; the month abbreviation follows the default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");

    @Override public Date read(JsonStreamReader in) {
        // 9 is the null token
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String value = in.nextString();
        try {
            synchronized (this) {
                java.util.Date utilDate = dateFormat.parse(value);
                // Only day, month and year are parsed, so the result is local midnight of that day
                // as milliseconds.
                return new Date(utilDate.getTime());
            }
        } catch (ParseException e) {
            // Unparseable text becomes a JsonSyntaxException naming the value and the reader's
            // path, with the ParseException as its cause.
            throw new JsonSyntaxException(
                    "Failed parsing '" + value + "' as SQL Date; at path " + in.getPath(true), e);
        }
    }

    @Override public void write(JsonStreamWriter out, Date value) {
        if (value == null) {
            out.nullValue();
        } else {
            String dateFormatAsString;
            synchronized (this) {
                dateFormatAsString = dateFormat.format(value);
            }
            out.value(dateFormatAsString);
        }
    }
}
