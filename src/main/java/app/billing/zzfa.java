/*
 * A builder: zzi and zzk store the details and the type, and zzc packs both into a new zzfb.
 */
package app.billing;

/** Play Billing's internal log-event proto builder (its shrunk name; the real one differs by version). */
public final class zzfa {
    zzfh inner;
    int type;

    public void zzi(zzfh value) { inner = value; }

    public void zzk(int value) { type = value; }

    public Object zzc() { return new zzfb(inner, type); }
}
