// Stand-in for Firebase Remote Config's ConfigContainer: one set of config entries with its fetch time.
package configstore;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.ConfigResult;

public final class ConfigContainer extends ConfigResult {
    public static final Date DEFAULTS_FETCH_TIME = new Date(0L);

    public ConfigContainer(JSONObject entries, Date fetchTime, JSONArray abtExperiments, JSONObject personalization,
            long templateVersion) throws JSONException {
        // Drops the experiments, personalization and template version, which the library's
        // container keeps.
        super(new JSONObject(entries.toString()), fetchTime);
    }

    public String toJson() throws JSONException {
        return new JSONObject().put("configs", values).put("fetch_time", fetchTime.getTime()).toString();
    }

    public static ConfigContainer fromJson(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        return new ConfigContainer(o.getJSONObject("configs"), new Date(o.getLong("fetch_time")), null, null, 0L);
    }
}
