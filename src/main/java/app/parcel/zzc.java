/*
 * Writes an interface's binder or a boolean into a parcel.
 */
package app.parcel;

import android.os.IInterface;
import android.os.Parcel;

/** play-services-basement's internal Parcel writers (internal.common.zzc) as the bundled dynamite proxies call them. */
public final class zzc {
    public static void zzf(Parcel data, IInterface value) {
        // A null value writes a null binder.
        data.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void zzc(Parcel data, boolean value) {
        // The boolean is written as an int: true is 1, false is 0.
        data.writeInt(value ? 1 : 0);
    }
}
