/*
 * Stores the application context, or the given context itself when getApplicationContext returns
 * null.
 */
package shared;

import android.content.Context;

/**
 * Holds the application context for the shared sender.
 */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
