/*
 * Only keeps the Android context it is given; it attaches no behavior to it.
 */
package app.transfer;

import android.content.Context;

/** Play Core's asset-pack state store under a renamed name (no members used). */
public final class PackStateStore {
    public final Context context;

    public PackStateStore(Context context) {
        this.context = context;
    }
}
