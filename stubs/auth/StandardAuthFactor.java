// Stands in for Firebase Auth's PhoneMultiFactorInfo (not served).
package auth;

public final class StandardAuthFactor extends AuthFactor {
    public final String phoneNumber;

    public StandardAuthFactor(long enrollmentTimestamp, String uid, String displayName, String phoneNumber) {
        super(uid, displayName, enrollmentTimestamp);
        this.phoneNumber = phoneNumber;
    }
}
