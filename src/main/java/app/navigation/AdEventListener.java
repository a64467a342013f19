/*
 * Responds to banner ad events for the activity: a click refreshes the top bar and a finished load
 * refreshes the current remote session.
 */
package app.navigation;

import app.ads.AdListenerAdapter;
import app.remote4.RemoteSession;

import com.bravovik.remoteforrca.topbar.TopBarView;

public final class AdEventListener extends AdListenerAdapter {
    public final AdActivity this$0;

    public AdEventListener(AdActivity adActivity) {
        this.this$0 = adActivity;
    }

    @Override // app.ads.AdListenerAdapter
    public final void onAdClicked() {
        super.onAdClicked();
        ((TopBarView) this.this$0.getBinding().topBar).refreshState();
    }

    @Override // app.ads.AdListenerAdapter
    public final void onAdLoaded() {
        super.onAdLoaded();
        RemoteSession session = this.this$0.getSession();
        // No session yet means nothing to refresh, so a load before one exists is ignored.
        if (session != null) {
            session.refresh();
        }
    }
}
