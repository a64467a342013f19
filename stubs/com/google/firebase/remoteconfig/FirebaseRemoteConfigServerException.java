// Stands in for Firebase Remote Config's exception of the same name (not served).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
