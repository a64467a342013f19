/*
 * Client-side binder proxy whose four methods each write their arguments into the Parcel returned
 * by zza(), send it through zzB with a method-specific integer, and decode the reply into a
 * RemoteHandle via ParcelUtils.readRemoteHandle. The constructor hands the binder and an interface
 * descriptor string to the zza superclass. The methods keep no state between calls, and
 * RemoteException propagates to the caller.
 */
package app.dynamite;

import app.remote.ObjectWrapper;
import app.remote.RemoteHandle;

import app.parcel.ParcelUtils;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;
import app.parcel.zzc;

public final class DynamiteLoaderClient extends zza {
    public DynamiteLoaderClient(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final RemoteHandle loadModule(ObjectWrapper contextWrapper, String moduleName, int version) throws RemoteException {
        Parcel data = this.zza();
        // The receiving side reads the Parcel sequentially, so this write order (wrapper, name,
        // version) is part of the contract; reordering or inserting a field breaks decoding.
        zzc.zzf(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = this.zzB(2, data);
        RemoteHandle handle = ParcelUtils.readRemoteHandle(reply);
        return handle;
    }

    public final RemoteHandle loadModuleWithFallback(ObjectWrapper contextWrapper, String moduleName, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        // Differs from loadModule only by this second wrapper, written last, and by passing 8
        // instead of 2 to zzB.
        zzc.zzf(data, extraWrapper);
        Parcel reply = this.zzB(8, data);
        RemoteHandle handle = ParcelUtils.readRemoteHandle(reply);
        return handle;
    }

    public final RemoteHandle createModule(ObjectWrapper contextWrapper, String moduleName, int version) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = this.zzB(4, data);
        RemoteHandle handle = ParcelUtils.readRemoteHandle(reply);
        return handle;
    }

    public final RemoteHandle loadModuleWithRetry(ObjectWrapper contextWrapper, String moduleName, boolean flag, long value) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, contextWrapper);
        data.writeString(moduleName);
        // Here the third field is a boolean written through zzc.zzc and the fourth a long, so the
        // receiving side must read them in that form.
        zzc.zzc(data, flag);
        data.writeLong(value);
        Parcel reply = this.zzB(7, data);
        RemoteHandle handle = ParcelUtils.readRemoteHandle(reply);
        return handle;
    }
}
