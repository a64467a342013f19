/*
 * Records one throwable as suppressed by another, using the platform Throwable.addSuppressed when
 * the SDK version is unknown or at least 19, and the inherited strategy otherwise.
 */
package app.exceptions;

import app.util.collect.Checks;
import suppression.SuppressionStrategy;

public class ThrowableSuppressor extends SuppressionStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Checks.checkParam(cause, "cause");
        Checks.checkParam(exception, "exception");
        Integer VERSION = TaggedRunnable.sdkVersion;
        boolean supported = VERSION == null || VERSION >= 19;
        if (supported) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
