// Stand-in for Google Mobile Ads (play-services-ads), which does not run under Robolectric: never serves an ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
