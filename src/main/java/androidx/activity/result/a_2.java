/*
 * Runs a two-request voice query on a Volley queue. send queues a token request whose success
 * handler (kind 0) parses the access token and queues the speech query, while any failed request
 * or token parse error reaches the completion as a ListResult. Each instance carries the queue,
 * url, text and completion, so the next request can be built from it.
 */
package androidx.activity.result;

import app.support.callbacks.TaskWrapper;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import dialogflow.OAuthTokenRequest;
import dialogflow.SpeechQueryRequest;

import errors.RequestErrorHandler;

import functions.ClickAction;

import org.json.JSONObject;

import results.ListResult;

/**
 * The voice query's steps (R8-merged lambdas): kind 0 takes the OAuth answer and sends the query
 * with its access token; kind 1 hands a failed request to the completion as a failure.
 */
public final class a_2 implements Response.Listener<String>, RequestErrorHandler {
    public final int kind;
    public final RequestQueue queue;
    public final String url;
    public final String text;
    public final ClickAction completion;

    public a_2(int kind, RequestQueue queue, String url, String text, ClickAction completion) {
        this.kind = kind;
        this.queue = queue;
        this.url = url;
        this.text = text;
        this.completion = completion;
    }

    /** Exchanges the signed assertion for a token, then asks the agent of project about text. */
    public static void send(RequestQueue queue, String assertion, String project, String text, ClickAction completion) {
        // A system property can replace the endpoint; otherwise each call gets a fresh random
        // session id, so no two calls share a session path.
        String url = System.getProperty("dialogflow.query.url", "https://dialogflow.googleapis.com/v2/projects/" + project + "/agent/sessions/" + java.util.UUID.randomUUID() + ":detectIntent");
        queue.add(new OAuthTokenRequest(assertion, new a_2(0, queue, url, text, completion), new a_2(1, queue, url, text, completion)));
    }

    @Override
    public void onResponse(String response) {
        String token;
        try {
            token = new JSONObject(response).getString("access_token");
        } catch (Exception e) {
            // A response without an access_token field, or one that is not JSON, ends the flow
            // here and no second request is sent.
            completion.invoke(new ListResult(com.bumptech.glide.c_2.q(e)));
            return;
        }
        queue.add(new SpeechQueryRequest(url, token, text, new TaskWrapper(0, text, completion), new a_2(1, queue, url, text, completion)));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        completion.invoke(new ListResult(com.bumptech.glide.c_2.q(error)));
    }
}
