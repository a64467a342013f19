/*
 * Keeps the Android context passed at construction in a public final field.
 */
package app.transfer;

import android.content.Context;

/** Play Core's module holding the application context, under a renamed name. */
public final class ModuleHolder {
    public final Context context;

    public ModuleHolder(Context context) {
        this.context = context;
    }
}
