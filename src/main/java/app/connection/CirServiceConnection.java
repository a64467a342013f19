/*
 * Bridges a bound service and CirControlClient: on connect the binder is wrapped in a Messenger
 * and stored in client.service with bound set, and on disconnect both are reset. Android calls
 * onServiceDisconnected when the service's process is lost, not on unbinding. Each change is
 * logged under client.tag.
 */
package app.connection;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import app.cir.CirControlClient;

/**
 * Keeps the HTC CIR service's messenger while bound.
 */
public final class CirServiceConnection implements ServiceConnection {
    private final CirControlClient client;

    public CirServiceConnection(CirControlClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        client.service = new Messenger(binder);
        client.bound = true;
        Log.w(client.tag, "onServiceConnected");
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.service = null;
        client.bound = false;
        Log.w(client.tag, "onServiceDisconnected");
    }
}
