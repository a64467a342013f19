/*
 * Probes once, at class load, whether java.sql.Date can be loaded, and publishes the three
 * java.sql adapter factories only when it can, leaving them null otherwise. Static blocks run in
 * textual order, so SQL_DATE_SUPPORTED is set before the second block reads it.
 */
package sql.typeadapters;

import jsonfactory.IndexedAdapterFactory;

/**
 * Holds the adapter factories for the java.sql types, or nulls when
 * java.sql is not available.
 */
public abstract class SqlTypeFactories {
    public static final boolean SQL_DATE_SUPPORTED;

    static {
        // Probe whether java.sql is available
        boolean sqlDateSupported;
        try {
            // Loading by name avoids a direct reference that would fail to link where java.sql is
            // absent.
            Class.forName("java.sql.Date");
            sqlDateSupported = true;
        } catch (ClassNotFoundException ignored) {
            sqlDateSupported = false;
        }
        SQL_DATE_SUPPORTED = sqlDateSupported;
    }

    public static IndexedAdapterFactory SQL_DATE_FACTORY;
    public static IndexedAdapterFactory SQL_TIME_FACTORY;
    public static IndexedAdapterFactory SQL_TIMESTAMP_FACTORY;
    static {
        // All three factories are set or cleared together, so a null SQL_DATE_FACTORY means none
        // of them are available.
        if (SQL_DATE_SUPPORTED) {
            SQL_DATE_FACTORY = SqlDateAdapter.FACTORY;
            SQL_TIME_FACTORY = SqlTimeAdapter.FACTORY;
            SQL_TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            SQL_DATE_FACTORY = null;
            SQL_TIME_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
        }
    }
}
