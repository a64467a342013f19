// Stand-in for Google UMP's internal hub (zzc): consent information and the form loader. Here no consent is
// required, so ads can always be requested.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zzc {
    private static final zzc INSTANCE = new zzc();
    private final zzbq forms = new zzbq();

    public static zzc zza(Context context) {
        return INSTANCE;
    }

    /** The consent information. */
    public zzc zzb() {
        return this;
    }

    public boolean canRequestAds() {
        return true;
    }

    /** The consent form loader. */
    public zzbq zzc() {
        return forms;
    }
}
