/*
 * Volley request that exchanges a signed assertion for an access token using the JWT-bearer grant.
 * The grant is sent as a form-encoded body.
 */
package dialogflow;

import com.android.volley.toolbox.StringRequest;

import checks.Checks;

import encoding.Encodings;

import java.util.HashMap;
import java.util.Map;

public final class OAuthTokenRequest
extends StringRequest {
    public final String assertion;

    public OAuthTokenRequest(String assertion, androidx.activity.result.a_2 listener, androidx.activity.result.a_2 errorListener) {
        // Method 1 is POST. The endpoint can be replaced through a system property, and the
        // default is used when the property is unset.
        super(1, System.getProperty("dialogflow.oauth.url", "https://www.googleapis.com/oauth2/v4/token"), listener, errorListener);
        this.assertion = assertion;
    }

    @Override
    public final byte[] getBody() {
        // The assertion is appended as given, directly after assertion=.
        byte[] bytes = ("grant_type=urn:ietf:params:oauth:grant-type:jwt-bearer&assertion=" + this.assertion).getBytes(Encodings.UTF_8);
        Checks.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        hashMap.put("Content-Type", "application/x-www-form-urlencoded");
        return hashMap;
    }
}
