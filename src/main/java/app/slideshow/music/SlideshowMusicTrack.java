/*
 * Serializable value holding a track's display name, file name and file type, compared and hashed
 * by all three fields so it works as a map key or set member.
 */
package app.slideshow.music;

import java.io.Serializable;

import app.util.Checks;

public final class SlideshowMusicTrack implements Serializable {

    public final String displayName;
    public final String fileName;
    public final String fileType;

    public SlideshowMusicTrack(String displayName, String fileName, String fileType) {
        // displayName must be non-null because hashCode dereferences it; fileName and fileType are
        // not checked.
        Checks.checkParameterNotNull(displayName, "displayName");
        this.displayName = displayName;
        this.fileName = fileName;
        this.fileType = fileType;
    }

    @Override
    public int hashCode() {
        // fileName and fileType may be null, as equals also accepts.
        int result = displayName.hashCode();
        // Standard 31-multiplier combine, in the same field order that equals compares.
        result = 31 * result + (fileName == null ? 0 : fileName.hashCode());
        result = 31 * result + (fileType == null ? 0 : fileType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Output looks like SlideshowMusicTrack(displayName=..., fileName=..., fileType=...), and
        // null fields print as null.
        StringBuilder sb = new StringBuilder("SlideshowMusicTrack(displayName=");
        sb.append(this.displayName);
        sb.append(", fileName=");
        sb.append(this.fileName);
        sb.append(", fileType=");
        sb.append(this.fileType);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof SlideshowMusicTrack)) return false;
        SlideshowMusicTrack s = (SlideshowMusicTrack)other;
        if (!Checks.areEqual(this.displayName, s.displayName)) return false;
        if (!Checks.areEqual(this.fileName, s.fileName)) return false;
        return Checks.areEqual(this.fileType, s.fileType);
    }

}
