/*
 * Produces a space-separated string of name/version entries. The fixed set passed in is joined
 * once at construction, and describe appends the registry's entries when the registry holds any.
 */
package app.version;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String versionString;
    public final VersionRegistry versionHolder;

    public LibraryVersionInfo(Set<LibraryVersion> libraryVersions, VersionRegistry versionHolder) {
        this.versionString = joinVersions(libraryVersions);
        this.versionHolder = versionHolder;
    }

    public static String joinVersions(Set<LibraryVersion> libraryVersions) {
        StringBuilder versionString = new StringBuilder();
        Iterator<LibraryVersion> libIterator = libraryVersions.iterator();
        while (libIterator.hasNext()) {
            LibraryVersion library = libIterator.next();
            versionString.append(library.libraryName);
            versionString.append('/');
            versionString.append(library.version);
            // A space goes only between entries, never after the last one: {a/1, b/2} gives "a/1
            // b/2", and an empty set gives "". Entries follow the set's iteration order.
            if (libIterator.hasNext()) {
                versionString.append(' ');
            }
        }

        return versionString.toString();
    }

    public String describe() {
        VersionRegistry holder = versionHolder;
        Set<LibraryVersion> params;
        // The registry's set is checked for emptiness under its own lock. The appended entries
        // come from getRegisteredComponents, not from this snapshot.
        synchronized (holder.versions) {
            params = Collections.unmodifiableSet(holder.versions);
        }
        if (params.isEmpty()) {
            return versionString;
        }
        return versionString + " " + joinVersions(holder.getRegisteredComponents());
    }
}
