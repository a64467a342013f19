/*
 * Immutable holder whose fields are stored as given; the parameters JSONObject is the caller's own
 * instance, so changes to it show through.
 */
package intents;

import org.json.JSONObject;

/** A voice query's answer: the intent's id, its parameters and the text that was spoken. */
public final class IntentResult {
    public final String intent;
    public final JSONObject parameters;
    public final String text;

    public IntentResult(String intent, JSONObject parameters, String text) {
        this.intent = intent;
        this.parameters = parameters;
        this.text = text;
    }
}
