// Stands in for the ads SDK's event-log task (play-services-ads internals); the event log is not served, so it records nothing.
package events;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzdpx;
import com.google.android.gms.internal.ads.zzdqh;

public final class AdsEventTask implements Runnable {
    public final String action;

    public AdsEventTask(zzdqh client, zzdpx signals, String action, Pair... pairs) {
        this.action = action;
    }

    @Override
    public void run() {
    }
}
