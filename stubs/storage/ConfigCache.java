// Stand-in for Firebase Remote Config's ConfigCacheClient: one ConfigContainer kept in memory and in a file.
package storage;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configstore.ConfigContainer;

public final class ConfigCache {
    private final java.io.File file;
    private ConfigContainer container;
    private boolean loaded;

    public ConfigCache(Context context, String name) {
        file = new java.io.File(context.getFilesDir(), "frc_" + name + ".json");
    }

    public synchronized ConfigContainer read() {
        if (!loaded) {
            loaded = true;
            if (file.exists()) {
                try {
                    container = ConfigContainer.fromJson(new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
                } catch (Exception e) {
                    Log.w("FirebaseRemoteConfig", "Could not read " + file, e);
                }
            }
        }
        return container;
    }

    /**
     * Reads on the calling thread into a finished task, as put writes; Firebase's cache client
     * does both on its background executor.
     */
    public Task<ConfigContainer> get() {
        return Tasks.forResult(read());
    }

    public synchronized Task<ConfigContainer> put(ConfigContainer value) {
        try {
            java.nio.file.Files.write(file.toPath(), value.toJson().getBytes("UTF-8"));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        container = value;
        loaded = true;
        return Tasks.forResult(value);
    }
}
