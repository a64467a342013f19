package dialog;

import intents.IntentResult;

import org.json.JSONObject;

/** Voice-query helpers. */
public final class AnimUtils {
    private AnimUtils() {}

    /** The intent the agent matched; null when it named none. */
    public static IntentResult parseIntent(JSONObject parameters, String intent, String text) {
        if (intent == null || intent.isEmpty()) return null;
        return new IntentResult(intent, parameters, text);
    }
}
