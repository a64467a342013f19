// Stands in for the ads SDK's event-log client (play-services-ads internals).
package com.google.android.gms.internal.ads;

public final class zzdqh {
}
