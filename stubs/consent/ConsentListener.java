// Stand-in for Google UMP's ConsentInformation.OnConsentInfoUpdateFailureListener (R8 name consent.ConsentListener).
package consent;

public interface ConsentListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
