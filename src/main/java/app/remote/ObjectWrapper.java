package app.remote;

import android.os.IInterface;

/** GMS dynamic.IObjectWrapper as the bundled dynamite proxies name their argument. */
public interface ObjectWrapper extends IInterface {
}
