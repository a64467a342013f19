// Stands in for Firestore's connectivity monitor network status (Firestore is not served).
package app.dispatch;

public enum ReachabilityStatus {
    REACHABLE,
    UNREACHABLE
}
