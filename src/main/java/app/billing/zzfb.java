/*
 * Holds the details and type fixed at construction; zzv starts a fresh zzfa builder.
 */
package app.billing;

/** Play Billing's internal log-event proto (shrunk name). */
public final class zzfb {
    public final zzfh details;
    public final int type;

    zzfb(zzfh details, int type) {
        this.details = details;
        this.type = type;
    }

    public static zzfa zzv() { return new zzfa(); }
}
