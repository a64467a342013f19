/*
 * Static helpers only; the private constructor blocks instances.
 */
package dialog;

import intents.IntentResult;

import org.json.JSONObject;

/** Voice-query helpers. */
public final class AnimUtils {
    private AnimUtils() {}

    /** The intent the agent matched: press_key names a key, open_app an app; null for any other (the fallback). */
    public static IntentResult parseIntent(JSONObject parameters, String intent, String text) {
        String needs = "press_key".equals(intent) ? "key" : "open_app".equals(intent) ? "app" : null;
        // A known intent that lacks its parameter also yields null. A null intent matches neither
        // name without throwing, because equals is called on the literal.
        if (needs == null || !parameters.has(needs)) return null;
        return new IntentResult(intent, parameters, text);
    }
}
