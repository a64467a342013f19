/*
 * Builds default player options by turning a freshly built IFramePlayerOptions into a string and
 * parsing it back as a JSONObject.
 */
package app.player;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import org.json.JSONException;
import org.json.JSONObject;

/** The player's default options as the served youtube-player's options builder makes them. */
final class DefaultPlayerOptions {
    final JSONObject options;

    DefaultPlayerOptions() {
        try {
            options = new JSONObject(new IFramePlayerOptions.Builder().build().toString());
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked and construction fails.
            throw new IllegalStateException(e);
        }
    }
}
