/*
 * Holds Build.VERSION.SDK_INT, boxed as an Integer and read once when the class initialises.
 */
package app.exceptions;

/** kotlin.internal.jdk7's ReflectSdkVersion under its bundled name: the Android API level. */
public final class TaggedRunnable {
    public static final Integer sdkVersion = android.os.Build.VERSION.SDK_INT;
}
