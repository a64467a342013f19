// Stands in for Firebase Auth's TOTP info (firebase-auth internals, not served).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzaeq {
}
