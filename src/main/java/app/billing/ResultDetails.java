/*
 * An immutable pair of a result code and a message, both set once in the constructor.
 */
package app.billing;

/** Play Billing's BillingResult as the bundled logger reads it. */
public final class ResultDetails {
    public final int code;
    public final String message;

    public ResultDetails(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
