/*
 * Holds the four collaborators a downloader is built with: the Android context, the extractor
 * settings, the pack manager and the file cache. All four are fixed at construction.
 */
package app.transfer;

import android.content.Context;

/** Play Core's asset-pack downloader under a renamed name, with the parts the factory gives it. */
public final class Downloader {
    public final Context context;
    public final TransferConfig config;
    public final PackManager packManager;
    public final FileCache fileCache;

    public Downloader(Context context, TransferConfig config, PackManager packManager, FileCache fileCache) {
        this.context = context;
        this.config = config;
        this.packManager = packManager;
        this.fileCache = fileCache;
    }
}
