// Stands in for Firebase Auth's MFA enrollment response (firebase-auth internals, not served).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadv {
    public String phoneInfo, displayName, enrollmentId;
    public long enrolledAt;
    public zzaeq totpInfo;

    public long zza() { return enrolledAt; }
    public zzaeq zzc() { return totpInfo; }
    public String zzd() { return displayName; }
    public String zze() { return enrollmentId; }
    public String zzf() { return phoneInfo; }
}
