// Stands in for the ads SDK's ad request config (play-services-ads internals).
package com.google.android.gms.internal.ads;

import adconfig.ExtendedConfig;

public final class zzfaa {
    public boolean zzq;
    public ExtendedConfig zzd;
}
