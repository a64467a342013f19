/*
 * Opens one chunk of a pack slice as an input stream: it asks the service client for a file
 * descriptor and blocks until the request completes. Every failure is rethrown as an
 * ExtractionException that carries the session id.
 */
package app.transfer;

import android.os.ParcelFileDescriptor;

import inject.CachedProvider;
import inject.LazyValue;
import tasks.PendingTask;

import java.util.concurrent.ExecutionException;

public final class ChunkFileOpener {
	public final LazyValue sessionProvider;

	public ChunkFileOpener(LazyValue sessionProvider) {
		this.sessionProvider = sessionProvider;
	}

	public final ParcelFileDescriptor.AutoCloseInputStream openChunkStream(int sessionId, int chunkNo, String packName, String sliceId) {
		// The client is fetched from the lazy provider on every call.
		PendingTask future = ((PackServiceClient) ((CachedProvider) sessionProvider).get()).requestChunkFile(sessionId, chunkNo, packName, sliceId);
		try {
			// Blocks the calling thread until the pending task finishes. The returned stream owns
			// the descriptor and closes it when the stream is closed.
			ParcelFileDescriptor pfd = (ParcelFileDescriptor) TaskWaiter.await(future);
			if (pfd != null && pfd.getFileDescriptor() != null) {
				return new ParcelFileDescriptor.AutoCloseInputStream(pfd);
			}
			throw new ExtractionException(String.format("Corrupted ParcelFileDescriptor, session %s packName %s sliceId %s, chunkNumber %s", Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNo)), sessionId);
		} catch (ExecutionException ee) {
			throw new ExtractionException(String.format("Error opening chunk file, session %s packName %s sliceId %s, chunkNumber %s", Integer.valueOf(sessionId), packName, sliceId, Integer.valueOf(chunkNo)), ee, sessionId);
		} catch (InterruptedException ie) {
			throw new ExtractionException("Extractor was interrupted while waiting for chunk file.", ie, sessionId);
		}
	}
}
