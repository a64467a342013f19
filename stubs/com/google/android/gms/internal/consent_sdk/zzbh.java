// Stand-in for Google UMP's form-load failure listener of loadAndShowConsentFormIfRequired (zzbh).
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;

import consent.ConsentError;

public final class zzbh {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbh(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    void zza(ConsentError error) {
        listener.onConsentFormDismissed(error);
    }
}
