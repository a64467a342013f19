/*
 * Sends one chunk-related request to a remote module service as a Binder transaction, with the
 * operation picked by the mode given at construction. run puts the session, module, slice and
 * chunk identifiers into a Bundle. It then writes the package name, that Bundle, a context Bundle
 * from TransferSession.createBundle and a ChunkCallback binder into a Parcel, and sends it through
 * the service proxy. Mode 0 uses transaction code 6 and only logs a failure. Any other mode uses
 * code 11 and also fails the ResultSource callback.
 */
package app.transfer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import internal.TransferSession;

public final class ChunkNotifier extends internal.RemoteCall {
    public final int mode;
    public final tasks.ResultSource callback;
    public final int chunkNumber;
    public final String sliceId;
    public final String moduleName;
    public final TransferSession task;
    public final int sessionId;

    @Override
    public final void run() {
        // Every mode other than 0 takes the default branch, not only 1.
        switch (this.mode) {
            case 0:
                try {
                    internal.ModuleService serviceIface = (internal.ModuleService) task.serviceHolder.service;
                    String pkg = task.packageName;

                    Bundle params = new Bundle();
                    params.putInt("session_id", sessionId);
                    params.putString("module_name", moduleName);
                    params.putString("slice_id", sliceId);
                    params.putInt("chunk_number", chunkNumber);
                    Bundle ctx = TransferSession.createBundle();
                    // The third argument (2 here, 1 in the default branch) is the only value
                    // besides the transaction code that differs between the two requests; both
                    // ChunkCallbacks share this session and callback.
                    ChunkCallback chunkCallback = new ChunkCallback(task, callback, 2);
                    internal.BinderProxy proxy = (internal.ModuleServiceProxy) serviceIface;
                    Parcel data = proxy.obtainData();
                    data.writeString(pkg);
                    int codecFlag = internal.ParcelCodec.flag;
                    // Each writeInt(1) marks the Bundle after it as present, following the Parcel
                    // convention for non-null parcelables. Parcels are read by position, so the
                    // sequence of package name, marker, params, marker, ctx and binder must not be
                    // reordered or shortened.
                    data.writeInt(1);
                    params.writeToParcel(data, 0);
                    data.writeInt(1);
                    ctx.writeToParcel(data, 0);
                    data.writeStrongBinder(chunkCallback);
                    proxy.send(6, data);
                } catch (RemoteException e1) {
                    TransferSession.LOG.logException(e1, "notifyChunkTransferred");
                }
                return;
            default:
                try {
                    internal.ModuleService serviceIface = (internal.ModuleService) task.serviceHolder.service;
                    String pkg = task.packageName;

                    Bundle params = new Bundle();
                    params.putInt("session_id", sessionId);
                    params.putString("module_name", moduleName);
                    params.putString("slice_id", sliceId);
                    params.putInt("chunk_number", chunkNumber);
                    Bundle ctx = TransferSession.createBundle();
                    ChunkCallback chunkCallback = new ChunkCallback(task, callback, 1);
                    internal.BinderProxy proxy = (internal.ModuleServiceProxy) serviceIface;
                    Parcel data = proxy.obtainData();
                    data.writeString(pkg);
                    int codecFlag = internal.ParcelCodec.flag;
                    data.writeInt(1);
                    params.writeToParcel(data, 0);
                    data.writeInt(1);
                    ctx.writeToParcel(data, 0);
                    data.writeStrongBinder(chunkCallback);
                    proxy.send(11, data);
                } catch (RemoteException e1) {
                    TransferSession.LOG.logError("getChunkFileDescriptor(%s, %s, %d, session=%d)", moduleName, sliceId, chunkNumber, sessionId);
                    // Wrapping the RemoteException in a RuntimeException passes the failure to
                    // whatever consumes callback, so it does not stay without a result.
                    callback.setError(new RuntimeException(e1));
                }
                return;
            }
    }

    /**
     * displayer goes to the RemoteCall superclass. callback is the ResultSource that both the
     * ChunkCallback and the error path report to.
     */
    public ChunkNotifier(TransferSession obj, tasks.ResultSource displayer, int sessionId, String moduleName, String sliceId, int chunkNumber, tasks.ResultSource callback,int mode) {
        super(displayer);
        this.mode = mode;
        this.task = obj;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.callback = callback;
    }
}
