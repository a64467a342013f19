/*
 * Connects to an external IR-control service through Messengers and relays messages both ways.
 * startCirService starts and binds the service through connection, and transmitIrCmd packs an IR
 * command into a Bundle and hands it to sendMessageToService. Outgoing messages name messenger,
 * backed by a CirMessageHandler holding this client, as their reply target, and sendMessageToUI
 * posts Messages to the UI Handler. Sending needs bound true and service non-null, and this class
 * never assigns either, so other code must set them first.
 */
package app.cir;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.htc.htcircontrol.HtcIrData;

import app.connection.CirServiceConnection;
import app.messaging.CirMessageHandler;

import java.util.Arrays;
import java.util.UUID;

public final class CirControlClient {

    /**
     * Stays null if the constructor got a null context, which makes startCirService and
     * transmitIrCmd log and return.
     */
    public Context context = null;
    public Messenger service = null;
    public boolean bound = false;
    /**
     * May be null; sendMessageToUI then logs an error and drops the message.
     */
    public Handler handler = null;

    public String tag = "CIRControl";
    public Messenger messenger = new Messenger(new CirMessageHandler(this));
    public ServiceConnection connection = new CirServiceConnection(this);

    public CirControlClient(Context context, Handler handler) {

        if (context != null) {
            this.context = context;
            this.handler = handler;
        }
    }

    /**
     * Maps its arguments onto Message fields: action 3, code 1 and values 0 give what=3, arg1=1,
     * arg2=0; the bundle is attached only when non-null.
     */
    public static void sendMessageToUI(CirControlClient service,
                                       int action, Bundle bundle, int code, int values) {
        Handler mHandler = service.handler;

        if (mHandler != null) {
            Message msg = Message.obtain(null, action, code, values);
            if (bundle != null) msg.setData(bundle);

            Log.w(service.tag, "sendMessageToUI: " + action + " and " + code + " and " + values);

            mHandler.sendMessage(msg);
        } else Log.e(service.tag, "sendMessageToUI: mHandler null");

    }

    /**
     * A failed check is logged and the message dropped; a RemoteException is printed and
     * swallowed, so callers never learn that a send failed.
     */
    public final void sendMessageToService(int action, Bundle bundle) {

        if (bound) {
            if (service != null) {
                try {
                    Message msg = Message.obtain(null, action);
                    msg.setData(bundle);
                    msg.replyTo = messenger;

                    Log.w(tag, "sendMessageToService: " + action);

                    service.send(msg);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else Log.e(tag, "sendMessageToService: mService null");
        } else Log.e(tag, "sendMessageToService: mIsBound false");

    }

    public final void startCirService() {
        Context ctx = context;
        // Also refuses when already bound, so repeated calls do not bind twice.
        if (ctx == null || bound) {
            Log.e(tag, "Cannot start because null context or is bound already!");
            return;
        }

        Intent intent = new Intent();
        intent.setClassName("com.htc.cirmodule", "com.htc.cirmodule.CIRControlService");

        Log.w(tag, "StartCIRService");

        // Starting before binding keeps the service running after an unbind; BIND_AUTO_CREATE lets
        // bindService create it if needed.
        ctx.startService(intent);

        Context self = ctx;
        if (self != null) {
            Intent serviceIntent = new Intent();
            serviceIntent.setClassName("com.htc.cirmodule", "com.htc.cirmodule.CIRControlService");
            Log.w(tag, "doBindService");
            self.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        }

    }

    public final void transmitIrCmd(HtcIrData param) {
        Context ctx = context;
        if (ctx == null || !bound) {
            Log.e(tag, "Cannot transmitIRCmd because null context or not bound yet!");
            return;
        }

        // Locks this client, so concurrent transmits build and send their bundles one at a time.
        synchronized (this) {
            Bundle localBundle = new Bundle();
            localBundle.putSerializable("Command", param);
            // A fresh random UUID under RID tags each request.
            UUID rid = UUID.randomUUID();
            localBundle.putSerializable("RID", rid);
            Log.w(tag, "Control(L&S): UUID=" + rid);

            Log.w(tag, "transmitIRCmd: drop=false {1 and "
                    + param.a + " and " + Arrays.copyOf(param.b, param.b.length).length + "}");

            localBundle.putBoolean("Drop", false);
            sendMessageToService(4, localBundle);
        }

    }
}
