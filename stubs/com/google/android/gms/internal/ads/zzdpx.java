// Stands in for the ads SDK's signal set (play-services-ads internals).
package com.google.android.gms.internal.ads;

public final class zzdpx {
}
