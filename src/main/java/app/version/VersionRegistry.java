/*
 * getRegisteredComponents copies the set while holding its monitor and returns the copy
 * unmodifiable, so later registrations never show in a set already returned. Code that writes to
 * the public set must lock the same object for those copies to be consistent.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** firebase-common's GlobalLibraryVersionRegistrar under a renamed name. */
public final class VersionRegistry {
    public final Set<LibraryVersion> versions = new HashSet<>();

    public Set<LibraryVersion> getRegisteredComponents() {
        synchronized (versions) {
            return Collections.unmodifiableSet(new HashSet<>(versions));
        }
    }
}
