// Stands in for Firebase Auth's TotpMultiFactorInfo (not served).
package auth;

import com.google.android.gms.internal.firebase_auth_api.zzaeq;

public final class TotpAuthFactor extends AuthFactor {
    public final zzaeq totpInfo;

    public TotpAuthFactor(String uid, String displayName, long enrollmentTimestamp, zzaeq totpInfo) {
        super(uid, displayName, enrollmentTimestamp);
        this.totpInfo = totpInfo;
    }
}
