// Stands in for Firebase's analytics connector (not served), as Remote Config's personalization logs through it.
package analytics;

public interface AnalyticsApi {
}
