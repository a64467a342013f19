// Stand-in for Firebase Remote Config's ConfigContainer as the value reader sees it: the entries and their fetch time.
package storage;

import java.util.Date;

import org.json.JSONObject;

public class ConfigResult {
    public final JSONObject values;
    public final Date fetchTime;

    protected ConfigResult(JSONObject values, Date fetchTime) {
        this.values = values;
        this.fetchTime = fetchTime;
    }
}
