/*
 * Immutable video entry that extends MediaAsset with a duration. The first four values are passed
 * to the superclass, and the class also keeps its own copies, which the overridden getters return.
 * Equality, hashing and toString all cover the same five fields, so two instances equal under
 * equals always produce the same hash.
 */
package app.remote.core;

import app.checks.Checks;

import java.util.Date;

public final class VideoAsset extends MediaAsset {
    public final String uriString3;
    public final String fullNameWithExtension3;
    public final String mimeType3;
    public final Date date3;
    public final long duration;

    public VideoAsset(final String uriString3, final String fullNameWithExtension3, final String mimeType3, final Date date3, final long duration) {
        super(uriString3, fullNameWithExtension3, mimeType3, date3);
        this.uriString3 = uriString3;
        this.fullNameWithExtension3 = fullNameWithExtension3;
        this.mimeType3 = mimeType3;
        this.date3 = date3;
        this.duration = duration;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoAsset)) {
            return false;
        }
        final VideoAsset o = (VideoAsset) obj;
        // All five fields must match. URI, name, MIME type and date are compared through
        // Checks.areEqual, and the duration is compared as a primitive.
        return Checks.areEqual(this.uriString3, o.uriString3) && Checks.areEqual(this.fullNameWithExtension3, o.fullNameWithExtension3) && Checks.areEqual(this.mimeType3, ((VideoAsset) obj).mimeType3) && Checks.areEqual(this.date3, o.date3) && this.duration == o.duration;
    }

    @Override
    public final Date getDate() {
        return this.date3;
    }

    @Override
    public final String getFullNameWithExtension() {
        return this.fullNameWithExtension3;
    }

    @Override
    public final String getUriString() {
        return this.uriString3;
    }

    @Override
    public final int hashCode() {
        // Unlike the other object fields, uriString3 is dereferenced directly, so hashCode needs a
        // non-null URI.
        final int hashCode = this.uriString3.hashCode() * 31;
        // Each step passes the next field, the running value and the multiplier 31 to e_2.e.
        final int withName = androidx.fragment.app.e_2.e(this.fullNameWithExtension3, hashCode, 31);
        final int withMimeType = androidx.fragment.app.e_2.e(this.mimeType3, withName, 31);
        final Date date3 = this.date3;
        // A null date adds 0, so an asset without a date can still be hashed.
        final int withDate = (withMimeType + (date3 == null ? 0 : date3.hashCode())) * 31;
        final long duration = this.duration;
        // Folds the 64-bit duration into an int by XOR-ing its high and low halves. For example, a
        // duration of 5 adds 5, and a duration of 2^32 adds 1.
        return withDate + (int)(duration ^ duration >>> 32);
    }

    @Override
    public final String toString() {
        // Labels the fields without their "3" suffix, so the output reads as uriString,
        // fullNameWithExtension, and so on.
        final StringBuilder builder = new StringBuilder("VideoAsset(uriString=");
        builder.append(this.uriString3);
        builder.append(", fullNameWithExtension=");
        builder.append(this.fullNameWithExtension3);
        builder.append(", mimeType=");
        builder.append(this.mimeType3);
        builder.append(", date=");
        builder.append(this.date3);
        builder.append(", duration=");
        builder.append(this.duration);
        builder.append(')');
        return builder.toString();
    }
}
