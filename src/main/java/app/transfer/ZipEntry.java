/*
 * Immutable description of one zip archive entry: its name, size, compression method, partial and
 * end-of-archive flags, and raw header bytes. Equality, hashing and text output all treat the
 * header array by content, so two entries with separate but identical arrays are equal.
 */
package app.transfer;

import java.util.Arrays;

public final class ZipEntry {
	public final String name;
	public final long size;
	public final int compressionMethod;
	public final boolean isPartial;
	public final boolean isEndOfArchive;
	public final byte[] headerBytes;

	/**
	 * The header array is kept as passed in, not copied, and it may be null.
	 */
	public ZipEntry(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
		this.name = name;
		this.size = size;
		this.compressionMethod = compressionMethod;
		this.isPartial = isPartial;
		this.isEndOfArchive = isEndOfArchive;
		this.headerBytes = headerBytes;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof ZipEntry) {
			ZipEntry other = (ZipEntry) object;
			String thisName = this.name;
			String otherName = other.name;
			if (thisName == null ? otherName == null : thisName.equals(otherName)) {
				long thisSize = this.size;
				long otherSize = other.size;
				if (thisSize == otherSize) {
					int thisCompressionMethod = this.compressionMethod;
					int otherCompressionMethod = other.compressionMethod;
					if (thisCompressionMethod == otherCompressionMethod) {
						boolean thisIsPartial = this.isPartial;
						boolean otherIsPartial = other.isPartial;
						if (thisIsPartial == otherIsPartial) {
							boolean thisIsEndOfArchive = this.isEndOfArchive;
							boolean otherIsEndOfArchive = other.isEndOfArchive;
							if (thisIsEndOfArchive == otherIsEndOfArchive) {
								byte[] headerBytes1 = this.headerBytes;
								byte[] headerBytes2 = other.headerBytes;
								// Arrays.equals compares contents and treats two null arrays as
								// equal.
								if (Arrays.equals(headerBytes1, headerBytes2)) {
									return true;
								}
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
		String name = this.name;
		int hash = name == null ? 0 : name.hashCode();
		hash ^= 1000003;
		long thisSize = this.size;
		long shiftedSize = thisSize >>> 0x20;
		int i = 1000003;
		// The multiplications run in int arithmetic and wrap on overflow. The long variable only
		// holds the widened int, so the later (int) casts lose nothing. For a size of 5, size >>>
		// 32 is 0, so the fold contributes 5.
		shiftedSize = i * (i * (hash) ^ (int) (shiftedSize ^ thisSize));
		int compressionMethod = this.compressionMethod;
		shiftedSize = i * ((int) shiftedSize ^ compressionMethod);
		int isPartialVal;
		int isEndOfArchiveVal;
		int arrayHash;
		// Each flag maps to one of two distinct constants, so flipping either flag changes the
		// hash.
		if (this.isPartial) {
			isPartialVal = 0x4cf;
		} else {
			isPartialVal = 0x4d5;
		}
		shiftedSize = i * ((int) shiftedSize ^ isPartialVal);
		if (this.isEndOfArchive) {
			isEndOfArchiveVal = 0x4cf;
		} else {
			isEndOfArchiveVal = 0x4d5;
		}
		shiftedSize = i * ((int) shiftedSize ^ isEndOfArchiveVal);
		byte[] headerBytes = this.headerBytes;
		// Arrays.hashCode matches Arrays.equals, which keeps hashCode consistent with equals; a
		// null array hashes to 0.
		arrayHash = Arrays.hashCode(headerBytes);
		return ((int) shiftedSize) ^ arrayHash;
	}

	@Override
	public final String toString() {
		byte[] headerBytes = this.headerBytes;
		// Array contents are printed, so bytes 1 and 2 show as [1, 2], and a null array shows as
		// null.
		String headerStr = Arrays.toString(headerBytes);
		String name = this.name;
		long size = this.size;
		int compressionMethod = this.compressionMethod;
		boolean isPartial = this.isPartial;
		boolean isEndOfArchive = this.isEndOfArchive;
		int nameLen = String.valueOf(name).length();
		int headerLen = String.valueOf(headerStr).length();
		StringBuilder sb = new StringBuilder(headerLen + nameLen + 126);
		sb.append("ZipEntry{name=");
		sb.append(name);
		sb.append(", size=");
		sb.append(size);
		sb.append(", compressionMethod=");
		sb.append(compressionMethod);
		sb.append(", isPartial=");
		sb.append(isPartial);
		sb.append(", isEndOfArchive=");
		sb.append(isEndOfArchive);
		sb.append(", headerBytes=");
		sb.append(headerStr);
		sb.append("}");
		return sb.toString();
	}
}
