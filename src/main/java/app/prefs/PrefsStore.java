/*
 * Persists app state in Android SharedPreferences and turns values that SharedPreferences cannot
 * hold directly into strings. Lists are joined into one delimited string and split back on read.
 * Maps go through JSONObject. Byte arrays are Base64-encoded with NO_WRAP, so the string has no
 * line breaks. Each write opens a fresh editor and finishes with apply(), which updates the
 * in-memory copy at once and writes to disk in the background.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PrefsStore implements AppState {
    public final SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @Override
    public List getList(String k) {
        String s = getString(k, null);
        // Returns null when the key is absent and an empty list for an empty string; otherwise the
        // stored string is split back on the same "%$%" separator used by putList.
        if (s != null && s.isEmpty()) return new ArrayList();
        return s != null ? StringsKt.split(s, new String[]{"%$%"}, false, 0) : null;
    }


    public final void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public HashMap getMap(String k) {
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            // An absent key falls back to an empty JSON object string, so reading a map that was
            // never stored gives an empty HashMap rather than null.
            String jsonString = prefs.getString(k, new JSONObject().toString());
            if (jsonString == null) return null;
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are kept as org.json returns them, so nested objects and arrays are not
                // turned into Java maps or lists.
                Object value = jsonObject.get(key);
                hashMap.put(key, value);
            }
            return hashMap;
        } catch (Exception e) {
            // Text that is not valid JSON, or a key stored as a non-string type, is logged here
            // and makes the method return null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String getString(String k, String d) {
        return prefs.getString(k, d);
    }

    @Override
    public void putBytes(String k, byte[] v) {
        prefs.edit().putString(k, Base64.encodeToString(v, Base64.NO_WRAP)).apply();
    }

    @Override
    public int getInt(String k, int d) {
        return prefs.getInt(k, d);
    }

    @Override
    public void putInt(int v, String k) {
        // Takes the value before the key, unlike the other setters, so callers must pass arguments
        // in that order.
        prefs.edit().putInt(k, v).apply();
    }

    @Override
    public void putBoolean(String k, boolean v) {
        prefs.edit().putBoolean(k, v).apply();
    }

    // List items are stored as one string joined with the "%$%" separator.
    @Override
    public void putList(String k, List l) {
        // A limit of -1 turns off truncation, so the "..." marker is never added. For example, [a,
        // b] is stored as "a%$%b", and an empty list is stored as an empty string, which getList
        // reads back as an empty list.
        prefs.edit().putString(k, CollectionsKt.joinToString((Iterable) l, "%$%", "", "", -1, "...", null)).apply();
    }

    @Override
    public void putMap(String k, HashMap v) {
        // The HashMap is wrapped in a JSONObject, so its values must be types JSONObject can
        // serialize.
        String jsonString = new JSONObject(v).toString();
        prefs.edit().putString(k, jsonString).apply();
    }

    @Override
    public void putString(String k, String v) {
        prefs.edit().putString(k, v).apply();
    }
}
