/*
 * Tracing hooks that all do nothing, so calling them costs only the call itself.
 */
package app.trace;

/** PerfMark's no-op tracing calls under their bundled name. */
public final class Tracer {
    public static void begin() {}

    public static void link() {}

    public static void mark() {}

    public static void end() {}
}
