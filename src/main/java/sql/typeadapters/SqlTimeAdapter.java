/*
 * Converts java.sql.Time to and from a JSON string in the 12-hour pattern "hh:mm:ss a" with an
 * AM/PM marker, and JSON null to and from Java null. One SimpleDateFormat is shared and used only
 * under the adapter's lock.
 */
package sql.typeadapters;

import com.google.gson.JsonSyntaxException;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import jsonadapter.JsonTypeAdapter;
import jsonfactory.IndexedAdapterFactory;
import jsonstream.JsonStreamReader;
import jsonstream.JsonStreamWriter;

/**
 * Adapter for java.sql.Time
 */
public final class SqlTimeAdapter extends JsonTypeAdapter<Time> {
    /**
     * Exposed through SqlTypeFactories.SQL_TIME_FACTORY when java.sql is available.
     */
    public static final IndexedAdapterFactory FACTORY = new IndexedAdapterFactory(4);

    /**
     * hh is the 12-hour clock, so the a marker is what tells morning from afternoon; without it
     * 02:00:00 is ambiguous.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm:ss a");

    @Override public Time read(JsonStreamReader in) {
        // 9 is the null token
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        String value = in.nextString();
        try {
            synchronized (this) {
                java.util.Date date = timeFormat.parse(value);
                // Only time fields are parsed, so the date part of the result is the formatter's
                // default day.
                return new Time(date.getTime());
            }
        } catch (ParseException e) {
            // Unparseable text becomes a JsonSyntaxException naming the value and the reader's
            // path.
            throw new JsonSyntaxException(
                    "Failed parsing '" + value + "' as SQL Time; at path " + in.getPath(true), e);
        }
    }

    @Override public void write(JsonStreamWriter out, Time value) {
        if (value == null) {
            out.nullValue();
        } else {
            String timeAsString;
            synchronized (this) {
                timeAsString = timeFormat.format(value);
            }
            out.value(timeAsString);
        }
    }
}
