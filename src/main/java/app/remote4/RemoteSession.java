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

    /** A screen drawn under the top bar instead of below it. */
    default boolean extendsUnderTopBar() {
        return false;
    }
}
