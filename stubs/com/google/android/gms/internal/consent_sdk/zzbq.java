// Stand-in for Google UMP's consent form loader (zzbq): with no consent required there is no form to show, so
// loading hands the success listener a form that is dismissed at once.
package com.google.android.gms.internal.consent_sdk;

public final class zzbq {
    public void zzb(zzbg onLoaded, zzbh onFailed) {
        onLoaded.zza();
    }
}
