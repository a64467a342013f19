package app.remote4;

import app.remote.RemoteTab;

/**
 * State for one remote session; dispose ends it.
 */
public interface RemoteSession {
    void dispose();

    RemoteTab getState();

    boolean isReady();

    boolean isActive();

    void refresh();
}
