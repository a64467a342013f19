/*
 * Binder proxy for the asset-module service, fixing the interface descriptor that heads every
 * request parcel.
 */
package internal;

import android.os.IBinder;

/** Play Core's asset-module service proxy under a renamed name. */
public final class ModuleServiceProxy extends BinderProxy implements ModuleService {
    public ModuleServiceProxy(IBinder remote) {
        super(remote, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
}
