/*
 * A mutable record: zzj sets the code, zzi the message and zzk the reason, each overwriting any
 * earlier value.
 */
package app.billing;

/** Play Billing's internal billing-result proto builder (shrunk name): code, message, reason. */
public final class zzfh {
    public int code;
    public String message;
    public int reason;

    public void zzj(int value) { code = value; }

    public void zzi(String value) { message = value; }

    public void zzk(int value) { reason = value; }
}
