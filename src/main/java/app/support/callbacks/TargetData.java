/*
 * An immutable record of one query target: its id, its sequence number, the snapshot version and
 * the resume token stored with it. All fields are set once in the constructor and read directly.
 */
package app.support.callbacks;

import app.model.SnapshotVersion;
import com.google.protobuf.l_2;
import query.Query;

/** Firestore's TargetData as the bundled target cache reads it. */
public final class TargetData {
    public final Query target;
    public final int targetId;
    public final long sequenceNumber;
    public final SnapshotVersion snapshotVersion;
    public final l_2 resumeToken;

    public TargetData(Query target, int targetId, long sequenceNumber, SnapshotVersion snapshotVersion, l_2 resumeToken) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.snapshotVersion = snapshotVersion;
        this.resumeToken = resumeToken;
    }
}
