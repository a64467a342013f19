/*
 * Command pairing a VideoAsset with a link string, compared and hashed by both fields.
 */
package app.keyhandler;

import app.remote.core.VideoAsset;
import app.transfer.StringHelper;
import intrinsics.Checks;

import org.jetbrains.annotations.NotNull;

public final class CastSlideshowLink extends RemoteCommand {

    public final VideoAsset asset;

    public final String link;

    public CastSlideshowLink(VideoAsset asset, String link) {
        super();
        // Only link is checked; a null asset is stored, and hashCode then throws
        // NullPointerException.
        Checks.checkNotNullParameter(link, "link");
        this.asset = asset;
        this.link = link;
    }

    @NotNull
    public String toString() {
        return StringHelper.appendAndClose(new StringBuilder("CastSlideshowLink(asset=").append(this.asset).append(", link="), this.link, ')');
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test keeps this class from being equal to a CastVideoLink with the same
        // asset and link, even though both hold the same field types.
        if (!(other instanceof CastSlideshowLink)) {
            return false;
        }
        CastSlideshowLink otherLink = (CastSlideshowLink) other;
        if (!Checks.areEqual(this.asset, otherLink.asset)) {
            return false;
        }
        if (!Checks.areEqual(this.link, otherLink.link)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 31 × asset hash + link hash: 3 and 4 give 97.
        return this.link.hashCode() + this.asset.hashCode() * 0x1F;
    }
}
