/*
 * Result wrapper for a finished muxing run; equality, hash and text all derive from the output
 * file alone.
 */
package app.video;

import util.Checks;

import java.io.File;

public final class MuxingSuccess {
    public final File file;

    public MuxingSuccess(File file) {
        this.file = file;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof MuxingSuccess && Checks.areEqual(this.file, ((MuxingSuccess) obj).file);
        }
        return true;
    }

    public final int hashCode() {
        // Dereferences the file, so hashing needs it non-null.
        return this.file.hashCode();
    }

    public final String toString() {
        return "MuxingSuccess(file=" + this.file + ")";
    }
}
