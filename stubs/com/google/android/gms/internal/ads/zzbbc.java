// Stands in for an ads SDK flag with its default (play-services-ads internals).
package com.google.android.gms.internal.ads;

public final class zzbbc {
    public final Object zza;

    public zzbbc(Object defaultValue) {
        zza = defaultValue;
    }
}
