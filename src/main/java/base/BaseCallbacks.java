package base;

import viewsupport.SessionStateCallback;

/** Marker of a screen's callbacks; such a screen also hosts the session-state choice. */
public interface BaseCallbacks extends SessionStateCallback {
}
