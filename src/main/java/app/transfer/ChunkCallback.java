/*
 * A Binder that receives an answer from the asset module service and settles source with it. The
 * service passes an optional Bundle. An error_code in that Bundle fails source; otherwise source
 * gets a result chosen by kind.
 */
package app.transfer;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import internal.TransferSession;
import tasks.ResultSource;

/** Play Core's asset-module callback under a renamed name: the service's answer completes the source (kind 1: the chunk's file descriptor). */
public final class ChunkCallback extends Binder {
    public final TransferSession session;
    public final ResultSource source;
    public final int kind;

    public ChunkCallback(TransferSession session, ResultSource source, int kind) {
        this.session = session;
        this.source = source;
        this.kind = kind;
        attachInterface(null, "com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Codes outside the user call range are not handled and return false.
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) {
            return false;
        }
        // Throws SecurityException if the caller's interface token is not this descriptor, so a
        // mismatched call never reaches source.
        data.enforceInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
        // The leading int tells whether a Bundle follows; 0 means none, and an empty Bundle is
        // used instead.
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : new Bundle();
        if (bundle.containsKey("error_code")) {
            // The code goes into the message: error_code -6 gives "Asset module error -6".
            source.setError(new RuntimeException("Asset module error " + bundle.getInt("error_code")));
        } else {
            // Only kind 1 reads chunk_file_descriptor; any other kind completes with null.
            source.setResult(kind == 1 ? bundle.getParcelable("chunk_file_descriptor") : null);
        }
        return true;
    }
}
