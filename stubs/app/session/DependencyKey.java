// Stands in for firebase-sessions' SessionSubscriber.Name (not served): who may subscribe to sessions.
package app.session;

public enum DependencyKey {
    CRASHLYTICS,
    PERFORMANCE
}
