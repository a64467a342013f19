/*
 * Removes one named file from the app's private files through Context.deleteFile; deleteStoredFile
 * is synchronized on the FileCleaner instance.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;

public final class FileCleaner {

    public static final HashMap fileRegistry = new HashMap();
    public final Context context;
    public final String fileName;

    public FileCleaner(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public final synchronized void deleteStoredFile() {
        this.context.deleteFile(this.fileName);
    }
}
