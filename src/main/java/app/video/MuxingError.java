/*
 * Result wrapper for a failed muxing run; equality, hash and text all derive from the wrapped
 * exception alone.
 */
package app.video;

import util.Checks;

public final class MuxingError {
    public final Exception exception;

    public MuxingError(Exception exception) {
        this.exception = exception;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof MuxingError && Checks.areEqual(this.exception, ((MuxingError) obj).exception);
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences the exception, so hashing needs it non-null.
        return this.exception.hashCode();
    }

    public final String toString() {
        return "MuxingError(exception=" + this.exception + ")";
    }
}
