/*
 * Immutable name/version pair with value equality. Both parts are rejected when null at
 * construction, so equals, hashCode and toString never meet null fields.
 */
package app.version;

/**
 * Convenience class for passing library name-version pairs.
 */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;

        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return libraryName.equals(that.libraryName)
                    && version.equals(that.version);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes through the odd multiplier 1000003, so a pair and its swapped form
        // usually hash differently.
        return (libraryName.hashCode() ^ 1000003)
                * 1000003
                ^ version.hashCode();
    }


    @Override
    public String toString() {
        return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
    }
}
