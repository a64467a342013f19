/*
 * Keeps one shared UTF-8 Charset.
 */
package app.report;

import java.nio.charset.Charset;

/** Crashlytics' report value under a renamed name. */
public abstract class Value {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
