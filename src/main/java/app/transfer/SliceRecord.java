/*
 * Immutable triple that pairs a slice id and a chunk count with its SliceInfo. It does not
 * override equals, so instances compare by identity.
 */
package app.transfer;

public final class SliceRecord {
	public final int sliceId;
	public final int chunkCount;
	public final SliceInfo sliceInfo;

	public SliceRecord(int sliceId, int chunkCount, SliceInfo sliceInfo) {
		this.sliceId = sliceId;
		this.chunkCount = chunkCount;
		this.sliceInfo = sliceInfo;
	}
}
