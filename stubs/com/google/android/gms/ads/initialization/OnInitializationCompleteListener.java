// Stand-in for Google Mobile Ads (play-services-ads), which does not run under Robolectric: never serves an ad.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
