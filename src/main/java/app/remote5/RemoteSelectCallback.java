package app.remote5;

/** Receives the remote picker's choice (the Remote tab). */
public interface RemoteSelectCallback {
}
