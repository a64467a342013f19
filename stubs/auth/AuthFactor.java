// Stands in for Firebase Auth's MultiFactorInfo (not served).
package auth;

public abstract class AuthFactor {
    public final String uid, displayName;
    public final long enrollmentTimestamp;

    protected AuthFactor(String uid, String displayName, long enrollmentTimestamp) {
        this.uid = uid;
        this.displayName = displayName;
        this.enrollmentTimestamp = enrollmentTimestamp;
    }
}
