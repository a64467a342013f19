/*
 * Handles java.sql.Timestamp by passing both reading and writing to a wrapped adapter for
 * java.util.Date. Null is read back as null, and any non-null Date becomes a Timestamp with the
 * same millisecond value.
 */
package sql.typeadapters;

import java.sql.Timestamp;
import java.util.Date;

import jsonadapter.JsonTypeAdapter;
import jsonfactory.IndexedAdapterFactory;
import jsonstream.JsonStreamReader;
import jsonstream.JsonStreamWriter;

/**
 * Adapter for java.sql.Timestamp; delegates to a java.util.Date adapter.
 */
public final class SqlTimestampAdapter extends JsonTypeAdapter<Timestamp> {
    /**
     * Exposed through SqlTypeFactories.SQL_TIMESTAMP_FACTORY when java.sql is available.
     */
    public static final IndexedAdapterFactory FACTORY = new IndexedAdapterFactory(5);

    public final JsonTypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(JsonTypeAdapter<Date> dateTypeAdapter) {
        this.dateAdapter = dateTypeAdapter;
    }

    @Override public Timestamp read(JsonStreamReader in) {
        Date date = dateAdapter.read(in);
        // The Timestamp is built from milliseconds, so it carries no precision beyond what the
        // Date adapter read.
        return date != null ? new Timestamp(date.getTime()) : null;
    }

    @Override public void write(JsonStreamWriter out, Timestamp value) {
        // A Timestamp is a java.util.Date, so it is written as a plain Date by the wrapped
        // adapter.
        dateAdapter.write(out, value);
    }
}
