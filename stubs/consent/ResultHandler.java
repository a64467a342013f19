// Stand-in for Google UMP's ConsentInformation.OnConsentInfoUpdateSuccessListener (R8 name consent.ResultHandler).
package consent;

public interface ResultHandler {
    void onConsentInfoUpdateSuccess();
}
