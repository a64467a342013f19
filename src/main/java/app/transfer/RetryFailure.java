/*
 * Immutable failure record that adds an attempt count, a timestamp, a message and details to the
 * code and message kept by BaseFailure.
 */
package app.transfer;

public final class RetryFailure extends BaseFailure {
    public final int attempts;
    public final long timestampMillis;
    public final String errorMessage;
    public final String errorDetails;

    public RetryFailure(int errorCode, String errorMessage, int attempts, long timestamp, String failedMessage, String failureDetails) {
        super(errorCode, errorMessage);
        this.attempts = attempts;
        this.timestampMillis = timestamp;
        // This errorMessage field holds failedMessage; the constructor's errorMessage parameter
        // goes only to the superclass.
        this.errorMessage = failedMessage;
        this.errorDetails = failureDetails;
    }
}
