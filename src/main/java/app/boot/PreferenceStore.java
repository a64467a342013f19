/*
 * Sets up a remote config instance and reads typed values from it. createConfig runs when the
 * store is built: it applies settings from a SettingsBuilder on the config's executor, parses the
 * bundled defaults XML into a key/value map, and stores that map as a ConfigContainer in the
 * defaults cache. getString and getLong read values from the config. fetchConfig chains fetch,
 * activation and a completion callback on it.
 */
package app.boot;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.bravovik.remoteforrca.R;

import concurrent.DirectExecutor;

import configstore.ConfigContainer;
import configstore.FetchHandler;
import configstore.FetchMetadata;

import continuations.IndexedContinuation;

import core.CoreApp;

import fetching.FetchContinuation;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

import options.ConfigSettings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import remoteconfig.ActivateContinuation;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.SettingsBuilder;

import app.slideshow.settings.MultiActionLambda;

import app.util.collect.Checks;
import app.util.collect.ConfigValue;

import work.SwitchCallable;

public final class PreferenceStore {
    /**
     * Initialised per instance, so every new PreferenceStore reruns settings and defaults setup on
     * the instance returned by getDefault.
     */
    public final RemoteConfig config = createConfig();

    public static RemoteConfig createConfig() {
        RemoteConfig remoteConfig = ((RemoteConfigComponent) CoreApp.getInstance().get(RemoteConfigComponent.class)).getDefault();
        Checks.checkNotNullValue(remoteConfig, "getInstance()");

        MultiActionLambda settingsBlock = MultiActionLambda.INSTANCE_2;
        SettingsBuilder builder = new SettingsBuilder();
        settingsBlock.invoke(builder);
        ConfigSettings settings = new ConfigSettings(builder);
        // Settings are applied asynchronously through Tasks.call on the config's executor, and
        // createConfig does not wait for that task.
        SwitchCallable applySettings = new SwitchCallable(3, remoteConfig, settings);
        Tasks.call(remoteConfig.executor, applySettings);

        // Collect the key/value entries of the bundled defaults XML
        Context context = remoteConfig.context;
        HashMap map = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                String tagName = null;
                String key = null;
                String value = null;
                // These are the standard XmlPullParser event codes: 1 ends the document, 2 starts
                // a tag, 3 ends one and 4 is text. For <entry><key>a</key><value>b</value></entry>
                // the map gains a=b, and a later entry with the same key replaces it.
                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing its key or its value is logged and dropped. Both
                            // are reset so neither carries into the next entry.
                            if (!(key == null || value == null)) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag after every end tag means text following any closing
                        // tag is ignored rather than assigned.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        // Maps the tag to 0 for key, 1 for value and -1 otherwise, checking the
                        // hash before equals. A -1 result only logs a warning.
                        int hashCode = tagName.hashCode();
                        int tagIndex;
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && tagName.equals("value")) {
                                tagIndex = 1;
                            } else {
                                tagIndex = -1;
                            }
                        } else if (tagName.equals("key")) {
                            tagIndex = 0;
                        } else {
                            tagIndex = -1;
                        }
                        if (tagIndex != 0) {
                            if (tagIndex != 1) {
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                            } else {
                                value = xml.getText();
                            }
                        } else {
                            key = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        ConfigContainer defaults;
        try {
            Date defaultTime = ConfigContainer.DEFAULTS_FETCH_TIME;
            new JSONObject();
            Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            JSONObject entries = new JSONObject(map);
            defaults = new ConfigContainer(entries, fetchTime, array, object, 0L);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
            return remoteConfig;
        }
        // Stores the defaults and chains IndexedContinuation(17) on the direct executor. The
        // returned task is not awaited.
        remoteConfig.defaultsCache.put(defaults).onSuccessTask(DirectExecutor.INSTANCE, new IndexedContinuation(17));

        return remoteConfig;
    }

    /** The config is set up at construction (createConfig), so there is nothing left to do. */
    public static void initialize() {
    }

    /**
     * The null check throws if asString yields null.
     */
    public final String getString(String key) {
        String string = this.config.getValue(key).asString();
        Checks.checkNotNullValue(string, "value.asString()");
        return string;
    }

    public final long getLong(String key) {
        Checks.checkNotNullParameter(key, "key");
        ConfigValue value = this.config.getValue(key);
        long result = 0;
        // Source 0 skips parsing and yields 0. Otherwise the trimmed text is parsed, so " 42 "
        // gives 42, while "4.2" throws an IllegalArgumentException that wraps the
        // NumberFormatException.
        if (value.source != 0) {
            String str = "long";
            String trimmed = value.asString().trim();
            try {
                result = Long.valueOf(trimmed);
            } catch (NumberFormatException e) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", trimmed, str), e);
                throw illegalArgumentException;
            }
        }
        return result;
    }

    /**
     * Calls callback with true only if fetch and activation both succeed. A failed stage makes the
     * later onSuccessTask steps fail too, so the callback then gets false.
     */
    public final void fetchConfig(Function1 callback) {
        RemoteConfig remoteConfig = this.config;
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        FetchMetadata metadata = fetchHandler.metadata;
        metadata.getClass();
        long defaultInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // The minimum fetch interval comes from stored metadata and falls back to
        // DEFAULT_MINIMUM_FETCH_INTERVAL when none is saved.
        long minimumInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        // Copies the custom headers so that adding the fetch-type header leaves the handler's own
        // map unchanged.
        HashMap map = new HashMap<>(fetchHandler.customHeaders);
        map.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task task = fetchHandler.fetchedCache.get();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, minimumInterval, map);
        // The fetch runs on the fetch handler's executor once the fetched-cache read completes.
        // Activation then runs on the config's executor.
        Task fetchTask = task.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(DirectExecutor.INSTANCE, new IndexedContinuation(18));
        ActivateContinuation activate = new ActivateContinuation(remoteConfig);
        fetchTask.onSuccessTask(remoteConfig.executor, activate).addOnCompleteListener(new CompleteHandler(callback, 0));
    }
}
