// Stands in for the ads SDK's flag registry (play-services-ads internals): every flag reads its default.
package com.google.android.gms.internal.ads;

public final class zzbbk {
    public static final zzbbc zzgL = new zzbbc(Boolean.FALSE);

    public Object zzb(zzbbc flag) {
        return flag.zza;
    }
}
