// Stand-in for Google Mobile Ads (play-services-ads), which does not run under Robolectric: never serves an ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
