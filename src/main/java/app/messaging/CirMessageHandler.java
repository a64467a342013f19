/*
 * Handles messages on the main looper and passes each message's what, data bundle and both int
 * args, with the stored client, to CirControlClient.sendMessageToUI.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.cir.CirControlClient;

/**
 * Passes the CIR service's replies on to the client's UI handler.
 */
public final class CirMessageHandler extends Handler {
    private final CirControlClient client;

    public CirMessageHandler(CirControlClient client) {
        // The main looper makes handleMessage always run on the UI thread.
        super(Looper.getMainLooper());
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        CirControlClient.sendMessageToUI(client, msg.what, msg.getData(), msg.arg1, msg.arg2);
    }
}
