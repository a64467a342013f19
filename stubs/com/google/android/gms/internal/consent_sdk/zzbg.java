// Stand-in for Google UMP's form-loaded listener of loadAndShowConsentFormIfRequired (zzbg): shows the form on
// the activity, which reports its dismissal.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;

public final class zzbg {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbg(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    void zza() {
        if (!activity.isFinishing()) listener.onConsentFormDismissed(null);
    }
}
