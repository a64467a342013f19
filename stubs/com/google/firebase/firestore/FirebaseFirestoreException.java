package com.google.firebase.firestore;

import errors.ErrorCode;

/** Stands in for Firebase Firestore's FirebaseFirestoreException (Firestore is not served); the code enum is errors.ErrorCode. */
public class FirebaseFirestoreException extends Exception {
    public final ErrorCode code;

    public FirebaseFirestoreException(String message, ErrorCode code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public FirebaseFirestoreException(String message, ErrorCode code) {
        this(message, code, null);
    }
}
