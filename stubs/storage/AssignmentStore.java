// Stands in for Firebase Remote Config's fetched personalization metadata (Remote Config is not served).
package storage;

import org.json.JSONObject;

public final class AssignmentStore {
    public final JSONObject choices;
    public final JSONObject values;

    public AssignmentStore(JSONObject choices, JSONObject values) {
        this.choices = choices;
        this.values = values;
    }
}
