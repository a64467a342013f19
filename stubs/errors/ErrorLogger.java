// Stands in for the AndroidInfraRed library's Logger (com.obd.infrared.log, not served).
package errors;

import android.util.Log;

public final class ErrorLogger {
    private final String tag;

    public ErrorLogger(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }

    public void logError(String message, Exception e) {
        Log.e(tag, message, e);
    }
}
