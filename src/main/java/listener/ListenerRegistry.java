/*
 * Keeps one broadcast receiver registered with the context exactly while the registry is enabled
 * or holds at least one listener. setEnabled, register and unregister change that state under the
 * instance lock and then call update, which registers a fresh receiver or unregisters the current
 * one. Incoming broadcasts go to the subclass's onReceive.
 */
package listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

/** Play Core's broadcast-backed listener registry: the receiver is registered while enabled or while listeners exist. */
public abstract class ListenerRegistry {
    public final Context context;
    public final IntentFilter filter;
    /**
     * A hash set, so registering the same listener twice keeps one entry and a single unregister
     * removes it.
     */
    public final Set listeners = new HashSet();
    public BroadcastReceiver receiver;
    public boolean enabled;

    protected ListenerRegistry(Context context, IntentFilter filter) {
        this.context = context;
        this.filter = filter;
    }

    protected abstract void onReceive(Context context, Intent intent);

    public final synchronized void setEnabled(boolean enabled) {
        this.enabled = enabled;
        update();
    }

    public final synchronized void register(Object listener) {
        listeners.add(listener);
        update();
    }

    public final synchronized void unregister(Object listener) {
        listeners.remove(listener);
        update();
    }

    /**
     * Runs only from the synchronized methods, so receiver is not raced; e.g. enable, register A,
     * disable: the receiver stays until A is unregistered.
     */
    private void update() {
        // The receiver == null check stops a second registration while one is active.
        if ((enabled || !listeners.isEmpty()) && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    ListenerRegistry.this.onReceive(context, intent);
                }
            };
            context.registerReceiver(receiver, filter);
        }
        if (!enabled && listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
