/*
 * Wraps one Timestamp in a holder whose field cannot be reassigned.
 */
package app.model;

import app.time.Timestamp;

/** Firestore's SnapshotVersion. */
public final class SnapshotVersion {
    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) { this.timestamp = timestamp; }
}
