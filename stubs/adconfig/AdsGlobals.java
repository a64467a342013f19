// Stands in for the ads SDK's flag registry holder (play-services-ads internals, R8-renamed).
package adconfig;

import com.google.android.gms.internal.ads.zzbbk;

public final class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();
    public final zzbbk flags = new zzbbk();
}
