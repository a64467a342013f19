/*
 * Immutable snapshot of how far extraction of one slice file has got: a status, a file path, two
 * byte counts and the previous chunk number. Field-wise equals and hashCode let equal snapshots
 * stand in for each other as keys.
 */
package app.transfer;

public final class SliceCheckpoint {
	public final int fileExtractionStatus;
	public final String filePath;
	public final long bytesRead;
	public final long objectSize;
	public final int previousChunk;

	/**
	 * No checks are made; any status code, a null path and negative counts are all stored as
	 * given.
	 */
	public SliceCheckpoint(int status, String filePath, long bytesRead, long objectSize, int previousChunk) {
		this.fileExtractionStatus = status;
		this.filePath = filePath;
		this.bytesRead = bytesRead;
		this.objectSize = objectSize;
		this.previousChunk = previousChunk;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof SliceCheckpoint) {
			SliceCheckpoint other = (SliceCheckpoint) object;
			int thisStatus = this.fileExtractionStatus;
			int otherStatus = other.fileExtractionStatus;
			// All five fields must match: the longs are compared by value and the path with
			// null-aware equals.
			if (thisStatus == otherStatus) {
				String thisFilePath = this.filePath;
				String otherFilePath = other.filePath;
				if (thisFilePath == null ? otherFilePath == null : thisFilePath.equals(otherFilePath)) {
					long thisBytesRead = this.bytesRead;
					long otherBytesRead = other.bytesRead;
					if (thisBytesRead == otherBytesRead) {
						long thisObjectSize = this.objectSize;
						long otherObjectSize = other.objectSize;
						if (thisObjectSize == otherObjectSize) {
							int thisPreviousChunk = this.previousChunk;
							int otherPreviousChunk = other.previousChunk;
							if (thisPreviousChunk == otherPreviousChunk) {
								return true;
							}
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int hash = 1000003;
		int status = this.fileExtractionStatus;
		String filePath = this.filePath;
		int pathHash = filePath == null ? 0 : filePath.hashCode();
		long bytesReadHash = this.bytesRead;
		long objectSizeHash = this.objectSize;
		// Each long is folded to an int by XOR of its two halves, so a bytesRead of 4294967297
		// (2^32 + 1) folds to 0, the same as a bytesRead of 0. The multiply-XOR chain wraps on int
		// overflow.
		int i = 1000003 * (1000003 * (1000003 * (status ^ 1000003) ^ pathHash) ^ (int) (bytesReadHash ^ bytesReadHash >>> 32));
		return (i ^ (int) (objectSizeHash ^ objectSizeHash >>> 32)) * hash ^ this.previousChunk;
	}

	@Override
	public final String toString() {
		int status = this.fileExtractionStatus;
		String path = this.filePath;
		int pathLen = String.valueOf(path).length();
		long bytesRead = this.bytesRead;
		long objectSize = this.objectSize;
		int previousChunk = this.previousChunk;
		// Only an initial capacity guess; the builder grows if the text is longer.
		StringBuilder sb = new StringBuilder(70 + pathLen + 87);
		sb.append("SliceCheckpoint{fileExtractionStatus=");
		sb.append(status);
		sb.append(", filePath=");
		sb.append(path);
		// The text output labels bytesRead as fileOffset and objectSize as remainingBytes, so read
		// the printed text with this mapping in mind.
		sb.append(", fileOffset=");
		sb.append(bytesRead);
		sb.append(", remainingBytes=");
		sb.append(objectSize);
		sb.append(", previousChunk=");
		sb.append(previousChunk);
		sb.append("}");
		return sb.toString();
	}
}
