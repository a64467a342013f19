/*
 * zzv hands out a new, empty zzfh on each call.
 */
package app.billing;

/** Play Billing's internal billing-result proto (shrunk name). */
public final class zzfj {
    public static zzfh zzv() { return new zzfh(); }
}
