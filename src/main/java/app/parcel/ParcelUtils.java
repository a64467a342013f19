/*
 * Reads a strong binder from a reply parcel and wraps it as a RemoteHandle whose asBinder returns
 * it.
 */
package app.parcel;

import android.os.IBinder;
import android.os.Parcel;
import app.remote.RemoteHandle;

/** Reads an IObjectWrapper reply of the dynamite loader (IObjectWrapper.Stub.asInterface). */
public final class ParcelUtils {
    public static RemoteHandle readRemoteHandle(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        // A null binder gives null rather than a wrapper.
        return binder == null ? null : () -> binder;
    }
}
