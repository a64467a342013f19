/*
 * Command pairing a DocumentAsset with a link string, compared and hashed by both fields.
 */
package app.keyhandler;

import app.remote.core.DocumentAsset;
import app.transfer.StringHelper;
import intrinsics.Checks;

public final class CastFileLink extends RemoteCommand {
    public final DocumentAsset asset;
    public final String link;

    public CastFileLink(DocumentAsset asset, String link) {
        super();
        // Only link is checked; a null asset is stored, and hashCode then throws
        // NullPointerException.
        Checks.checkNotNullParameter(link, "link");
        this.asset = asset;
        this.link = link;
    }

    public String toString() {
        return StringHelper.appendAndClose(new StringBuilder("CastFileLink(asset=").append(this.asset).append(", link="), this.link, ')');
    }

    public boolean equals(Object object) {
        if(this == object) return true;
        if(!(object instanceof CastFileLink)) return false;
        CastFileLink other = (CastFileLink)object;
        if(!Checks.areEqual(this.asset, other.asset)) return false;
        if(!Checks.areEqual(this.link, other.link)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 × asset + link: an asset hash of 2 and a link hash of 5
        // give 67.
        return this.link.hashCode() + this.asset.hashCode() * 0x1F;  // 31
    }
}
