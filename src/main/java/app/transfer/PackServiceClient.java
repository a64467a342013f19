/*
 * Asks for one chunk's file by session, chunk number, pack name and slice, and answers with a
 * pending task.
 */
package app.transfer;

import tasks.PendingTask;

/** Play Core's asset-pack service client under a renamed name: asks the store for one chunk's file. */
public interface PackServiceClient {
    PendingTask requestChunkFile(int sessionId, int chunkNo, String packName, String sliceId);
}
