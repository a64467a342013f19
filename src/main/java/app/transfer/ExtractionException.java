/*
 * An unchecked failure that carries the id of the session it hit along with its message, with or
 * without an underlying cause.
 */
package app.transfer;

/** Play Core's asset-pack extraction failure under a renamed name: a message and the session it hit. */
public final class ExtractionException extends RuntimeException {
    /**
     * Both constructors set it, so whoever catches the exception can always read which session
     * failed.
     */
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }

    public ExtractionException(String message, Throwable cause, int sessionId) {
        super(message, cause);
        this.sessionId = sessionId;
    }
}
