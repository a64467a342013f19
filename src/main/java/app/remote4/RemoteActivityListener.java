/*
 * Callback contract for the host of a remote-control screen: it binds a RemoteCommand to a
 * ButtonStyle and a ClickAction, supplies an InterAdProvider, and receives the loaded view.
 */
package app.remote4;

import android.view.View;

import app.actions.ClickAction;
import app.keyhandler.InterAdProvider;
import app.keyhandler.RemoteCommand;
import app.purchase.ButtonStyle;

public interface RemoteActivityListener extends hosts.ActivityHost {

    void attach(RemoteCommand cmd, ButtonStyle s, ClickAction clickAction);

    InterAdProvider getController();

    void remoteActivityDidLoaded(View v);
}
