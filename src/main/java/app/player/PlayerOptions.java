/*
 * Wraps a JSON object of player options, with a shared DEFAULT built from DefaultPlayerOptions;
 * toString returns the JSON text.
 */
package app.player;

import app.checks.Checks;

import org.json.JSONObject;

public final class PlayerOptions {
    public static final PlayerOptions DEFAULT;
    public final JSONObject playerOptions;

    static {
        DEFAULT = new PlayerOptions(new DefaultPlayerOptions().options);
    }

    public PlayerOptions(final JSONObject playerOptions) {
        this.playerOptions = playerOptions;
    }

    @Override
    public final String toString() {
        final String string = this.playerOptions.toString();
        // The serialized text goes through Checks before it is returned, so a null result is not
        // handed back to callers.
        Checks.checkNotNullExpression(string, "playerOptions.toString()");
        return string;
    }
}
