// Stands in for play-services-measurement-sdk-api's measurement client (com.google.android.gms.internal.measurement.zzef),
// which is not served: it measures nothing, keeps nothing and answers empty.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class zzef {
    public List zzq(String origin, String name) { return Collections.emptyList(); }

    public void zzw(String origin, String name, Bundle params) {}

    public Map zzr(String origin, String name, boolean includeInternal) { return Collections.emptyMap(); }

    public void zzE(Bundle params) {}

    public void zzz(String origin, String name, Bundle params) {}

    public int zza(String name) { return 0; }

    public long zzb() { return 0L; }

    public String zzm() { return null; }

    public String zzn() { return null; }

    public String zzo() { return null; }

    public String zzp() { return null; }

    public void zzv(String userId) {}

    public void zzx(String value) {}
}
