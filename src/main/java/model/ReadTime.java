/*
 * Wraps one Timestamp, fixed at construction, as a document's read time.
 */
package model;

import time.Timestamp;

/** Firestore's SnapshotVersion used as a read time. */
public final class ReadTime {
    public final Timestamp timestamp;

    public ReadTime(Timestamp timestamp) { this.timestamp = timestamp; }
}
