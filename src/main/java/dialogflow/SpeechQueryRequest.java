/*
 * Volley POST request that sends a text query as JSON, authorised by a bearer access token.
 * getBody nests the text and a fixed language code under queryInput. getHeaders declares JSON and
 * adds the Authorization header. Responses and errors go to the listener and handler passed in.
 */
package dialogflow;

import app.support.callbacks.TaskWrapper;

import com.android.volley.toolbox.StringRequest;

import checks.Checks;

import encoding.Encodings;

import errors.RequestErrorHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class SpeechQueryRequest
extends StringRequest {
    public final String accessToken;
    public final String queryText;

    public SpeechQueryRequest(String url, String accessToken, String queryText, TaskWrapper taskWrapper, RequestErrorHandler errorHandler) {
        super(1, url, taskWrapper, errorHandler);
        this.accessToken = accessToken;
        this.queryText = queryText;
    }

    @Override
    public final byte[] getBody() {
        try {
            // The body built here has the shape
            // {"queryInput":{"text":{"text":queryText,"languageCode":"en-US"}}}.
            JSONObject payload = new JSONObject();
            JSONObject queryInput = new JSONObject();
            JSONObject textInput = new JSONObject();
            textInput.put("text", this.queryText);
            textInput.put("languageCode", "en-US");
            queryInput.put("text", textInput);
            payload.put("queryInput", queryInput);
            String string = payload.toString();
            Checks.checkNotNullExpressionValue(string, "payload.toString()");
            byte[] bytes = string.getBytes(Encodings.UTF_8);
            Checks.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            return bytes;
        }
        catch (Throwable throwable) {
            // JSONObject.put declares a checked JSONException, which getBody's signature cannot
            // throw, so it is rethrown unchecked.
            throw SpeechQueryRequest.rethrow(throwable);
        }
    }

    @Override
    public final Map getHeaders() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("Content-Type", "application/json");
        String string = String.valueOf(this.accessToken);
        // A token of "abc" gives "Bearer abc". An empty token leaves just "Bearer ".
        string = string.length() != 0 ? "Bearer ".concat(string) : new String("Bearer ");
        hashMap.put("Authorization", string);
        return hashMap;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The generic cast makes Java treat this throw as unchecked. The RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }
}
