/*
 * A process-wide map from file name to its Firebase StorageTask. removeRequest drops an entry and
 * does nothing for a name that is not present.
 */
package app.setup;

import com.google.firebase.storage.StorageTask;

import java.util.HashMap;

/** The running track downloads, by file name. */
public final class DownloadRegistry {
    public static final HashMap<String, StorageTask> downloadTasks = new HashMap<>();

    private DownloadRegistry() {
    }

    public static void removeRequest(String fileName) {
        downloadTasks.remove(fileName);
    }
}
