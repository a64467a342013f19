/*
 * Binder proxy for a second loader interface descriptor. Its two methods write the same four
 * arguments in the same order (context wrapper, module name, version, extra wrapper), differ only
 * in the integer passed to zzB (2 or 3), and decode the reply with ParcelUtils.readRemoteHandle;
 * the field order must match what the receiving side reads.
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

public final class DynamiteLoaderV2Client extends zza {
    public DynamiteLoaderV2Client(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    public final RemoteHandle loadModuleV2(ObjectWrapper contextWrapper, String moduleName, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        zzc.zzf(data, extraWrapper);
        Parcel reply = this.zzB(2, data);
        RemoteHandle handle = ParcelUtils.readRemoteHandle(reply);
        return handle;
    }

    public final RemoteHandle loadModuleV2Fallback(ObjectWrapper contextWrapper, String moduleName, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel data = this.zza();
        zzc.zzf(data, contextWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        zzc.zzf(data, extraWrapper);
        Parcel reply = this.zzB(3, data);
        RemoteHandle handle = ParcelUtils.readRemoteHandle(reply);
        return handle;
    }
}
