/*
 * Persists target metadata to SQL tables as targets change. Each added or removed target is
 * written as a full row to targets, while running maxima of target id and listen sequence number,
 * plus a target count, are kept in memory and mirrored into target_globals by updateGlobals. The
 * in-memory counters start from the constructor values and are only ever raised.
 */
package app.transfer;

import app.model.SnapshotVersion;
import app.support.callbacks.SqlDatabase;
import app.support.callbacks.TargetChangeListener;
import app.support.callbacks.TargetData;
import app.time.Timestamp;

import java.util.ArrayList;

public final class TargetWriter implements TargetChangeListener {
    public final Object database;
    public final Object serializer;
    public long highestListenSequence;
    public int highestTargetId;
    public long targetCount;
    public Object snapshotVersion;

    @Override // app.support.callbacks.TargetChangeListener
    public final void onTargetAdded(TargetData targetData) {
        insertTarget(targetData);
        int i = targetData.targetId;
        if (i > this.highestTargetId) {
            this.highestTargetId = i;
        }
        long j = targetData.sequenceNumber;
        if (j > this.highestListenSequence) {
            this.highestListenSequence = j;
        }
        this.targetCount++;
        updateGlobals();
    }

    @Override // app.support.callbacks.TargetChangeListener
    public final void onTargetRemoved(TargetData targetData) {
        insertTarget(targetData);
        int i = targetData.targetId;
        boolean shouldUpdate = false;
        if (i > this.highestTargetId) {
            this.highestTargetId = i;
            shouldUpdate = true;
        }
        long j = targetData.sequenceNumber;
        if (j > this.highestListenSequence) {
            this.highestListenSequence = j;
            shouldUpdate = true;
        }
        if (shouldUpdate) {
            updateGlobals();
        }
    }

    /**
     * Parameters bind in the listed column order; INSERT OR REPLACE replaces any existing row that
     * conflicts on a unique key instead of failing.
     */
    public final void insertTarget(TargetData targetData) {
        String canonicalId = targetData.target.canonicalId();
        Timestamp lastLimboFreeSnapshotVersion = targetData.snapshotVersion.timestamp;
        com.google.protobuf.b_2 targetProto = ((MigrationRunner) this.serializer).toProto(targetData);
        SqlDatabase postgresDatabase = (SqlDatabase) this.database;
        postgresDatabase.execute("INSERT OR REPLACE INTO targets (target_id, canonical_id, snapshot_version_seconds, snapshot_version_nanos, resume_token, last_listen_sequence_number, target_proto) VALUES (?, ?, ?, ?, ?, ?, ?)", targetData.targetId, canonicalId, lastLimboFreeSnapshotVersion.seconds, lastLimboFreeSnapshotVersion.nanos, targetData.resumeToken.toBytes(), targetData.sequenceNumber, targetProto.c());
    }

    /**
     * There is no WHERE clause, so every row in target_globals receives these values; the snapshot
     * version's timestamp is split into seconds and nanos.
     */
    public final void updateGlobals() {
        ((SqlDatabase) this.database).execute("UPDATE target_globals SET highest_target_id = ?, highest_listen_sequence_number = ?, last_remote_snapshot_version_seconds = ?, last_remote_snapshot_version_nanos = ?, target_count = ?", this.highestTargetId, this.highestListenSequence, ((SnapshotVersion) this.snapshotVersion).timestamp.seconds, ((SnapshotVersion) this.snapshotVersion).timestamp.nanos, this.targetCount);
    }

    public TargetWriter(String database, long highestListenSequence, int highestTargetId, long targetCount, ArrayList snapshotVersion, String serializer) {
        this.database = database;
        this.highestListenSequence = highestListenSequence;
        this.highestTargetId = highestTargetId;
        this.targetCount = targetCount;
        this.snapshotVersion = snapshotVersion;
        this.serializer = serializer;
    }
}
