/*
 * save takes a session id, a generator, a start time in seconds and the encoded session data.
 */
package backend;

import payload.EncodedPayload;

/** Crashlytics' native component under a renamed name: prepares a native session. */
public interface SqliteBackend {
    void save(String sessionId, String generator, long startedAtSeconds, EncodedPayload sessionData);
}
