/*
 * Asset-pack service client state: the package name, a shared logger, and a connection holder
 * created with each session.
 */
package internal;

import android.os.Bundle;

import common.TaggedLogger;

/** Play Core's asset-pack service client under a renamed name: the app's package and its service connection. */
public final class TransferSession {
    public static final TaggedLogger LOG = new TaggedLogger("AssetPackServiceImpl");
    public final String packageName;
    public final ServiceHolder serviceHolder = new ServiceHolder();

    public TransferSession(String packageName) {
        this.packageName = packageName;
    }

    /** The options every call sends: the Play Core version. */
    public static Bundle createBundle() {
        // A new Bundle each call, so a caller may add its own keys without touching another call's
        // options.
        Bundle bundle = new Bundle();
        bundle.putInt("playcore_version_code", 20002);
        return bundle;
    }
}
