// Stands in for Firebase's analytics connector event logging (not served).
package analytics;

import android.os.Bundle;

public interface AnalyticsInternal extends AnalyticsApi {
    void logEvent(Bundle params, String origin, String name);
}
