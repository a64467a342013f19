/*
 * Service proxy base: obtainData starts a parcel with the interface token, send delivers it
 * one-way and recycles it.
 */
package internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Play Core's binder proxy base under a renamed name: one-way calls with the interface token first. */
public abstract class BinderProxy {
    public final IBinder remote;
    public final String descriptor;

    protected BinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final void send(int code, Parcel data) throws RemoteException {
        try {
            // One-way: returns without waiting, so no reply parcel.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycled even on failure; data must not be used after send.
            data.recycle();
        }
    }
}
