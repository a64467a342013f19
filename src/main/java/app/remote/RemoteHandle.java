package app.remote;

import android.os.IInterface;

/** GMS dynamic.IObjectWrapper as the bundled dynamite proxies name their reply. */
public interface RemoteHandle extends IInterface {
}
