/*
 * Writes to the Android log under the fixed tag PlayCore, prefixing each message with this
 * instance's tag and " : ".
 */
package common;

import android.util.Log;

/** Play Core's tagged logger under a renamed name. */
public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public void log(String format, Object... args) {
        Log.i("PlayCore", tag + " : " + String.format(format, args));
    }

    public void logError(String format, Object... args) {
        Log.e("PlayCore", tag + " : " + String.format(format, args));
    }

    /**
     * The message is used as given, not formatted, and the throwable goes to Log.e so its trace is
     * logged.
     */
    public void logException(Throwable error, String message) {
        Log.e("PlayCore", tag + " : " + message, error);
    }
}
