/*
 * Only keeps the Android context it is given; it attaches no behavior to it.
 */
package app.transfer;

import android.content.Context;

/** Play Core's on-device asset-pack storage under a renamed name (no members used). */
public final class LocalPackStore {
    public final Context context;

    public LocalPackStore(Context context) {
        this.context = context;
    }
}
