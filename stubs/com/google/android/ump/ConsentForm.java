// Stand-in for Google UMP's ConsentForm: here only its dismissed listener.
package com.google.android.ump;

import consent.ConsentError;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(ConsentError error);
    }
}
