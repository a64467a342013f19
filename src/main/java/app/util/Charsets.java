/*
 * Exposes UTF-8 as the single default charset from a class that cannot be instantiated.
 */
package app.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** kotlin.text.Charsets under the name its callers use. */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
