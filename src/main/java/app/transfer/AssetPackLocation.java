/*
 * Immutable value holding a pack path and an assets path, either of which may be null. Equality
 * and hashing use both strings, so two locations with the same pair act as one key in hash-based
 * collections.
 */
package app.transfer;

public final class AssetPackLocation {
	public final String packPath;
	public final String assetsPath;

	public AssetPackLocation(String packPath, String assetsPath) {
		this.packPath = packPath;
		this.assetsPath = assetsPath;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof AssetPackLocation) {
			AssetPackLocation other = (AssetPackLocation) object;
			String otherPackStorageMethod = other.packPath;
			String packPath = this.packPath;
			// Null-aware comparison: two null packPath values match, while a null compared with a
			// non-null value fails.
			if (packPath == null ? otherPackStorageMethod == null : packPath.equals(otherPackStorageMethod)) {
				String otherPath = other.assetsPath;
				String assetsPath = this.assetsPath;
				if (assetsPath == null ? otherPath == null : assetsPath.equals(otherPath)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		String packPath = this.packPath;
		int hash = packPath == null ? 0 : packPath.hashCode();
		String assetsPath = this.assetsPath;
		int hash2 = assetsPath == null ? 0 : assetsPath.hashCode();
		// Each null string contributes 0, so when both are null the result is (0 ^ 0xd5009d89) *
		// 1000003 ^ 0. Equal objects always produce equal hashes.
		return (hash ^ 0xd5009d89) * 1000003 ^ hash2;
	}

	@Override
	public final String toString() {
		String packStorageMethod = this.packPath;
		int length = String.valueOf(packStorageMethod).length();
		String path = this.assetsPath;
		int pathLen = String.valueOf(path).length();
		StringBuilder sb = new StringBuilder(pathLen + length + 68);
		sb.append("AssetPackLocation{packStorageMethod=");
		sb.append(0);
		sb.append(", path=");
		sb.append(packStorageMethod);
		sb.append(", assetsPath=");
		sb.append(path);
		sb.append("}");
		return sb.toString();
	}
}
