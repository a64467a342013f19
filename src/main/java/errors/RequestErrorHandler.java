package errors;

import com.android.volley.Response;

/** Hears a failed voice-query request. */
public interface RequestErrorHandler extends Response.ErrorListener {
}
