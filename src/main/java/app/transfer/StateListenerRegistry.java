/*
 * Registers with the base registry for the session-update broadcast action named in the filter.
 * Because onReceive is empty, intents that arrive here change nothing in this class.
 */
package app.transfer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import listener.ListenerRegistry;

/** Play Core's asset-pack state-update registry: session updates are broadcast to it. */
public final class StateListenerRegistry extends ListenerRegistry {
    public StateListenerRegistry(Context context) {
        super(context, new IntentFilter("com.google.android.play.core.assetpacks.receiver.ACTION_SESSION_UPDATE"));
    }

    @Override
    protected void onReceive(Context context, Intent intent) {
    }
}
