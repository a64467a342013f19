// Stands in for the ads SDK's background executors (play-services-ads internals).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class zzcag {
    public static final Executor zza = Executors.newSingleThreadExecutor();
}
