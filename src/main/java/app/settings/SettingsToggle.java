/*
 * Collects four loosely typed values and builds an ordered map from them.
 */
package app.settings;

import java.util.LinkedHashMap;
import java.util.Map;

/** Crashlytics' binary-image builder under a renamed name: base address, size, name and uuid. */
public final class SettingsToggle {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public SettingsToggle(int kind) {
        this.kind = kind;
    }

    public Map build() {
        // The first three values are required, and the message names each missing one: with only
        // size null it reads "Missing required properties: size".
        if (first == null || second == null || third == null) {
            throw new IllegalStateException("Missing required properties:" + (first == null ? " baseAddress" : "") + (second == null ? " size" : "") + (third == null ? " name" : ""));
        }
        // LinkedHashMap keeps the order baseAddress, size, name, uuid; uuid may be null.
        Map image = new LinkedHashMap();
        image.put("baseAddress", first);
        image.put("size", second);
        image.put("name", third);
        image.put("uuid", fourth);
        return image;
    }
}
