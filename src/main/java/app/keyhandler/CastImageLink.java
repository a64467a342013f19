/*
 * Command pairing a PhotoAsset with a link string, compared and hashed by both fields.
 */
package app.keyhandler;

import app.remote.core.PhotoAsset;
import app.transfer.StringHelper;
import intrinsics.Checks;

public final class CastImageLink extends RemoteCommand {

	public final PhotoAsset asset;

	public final String link;

	public CastImageLink(PhotoAsset photoAsset, String link) {
		super();
		// Both arguments are checked here, so hashCode can call hashCode on either field without a
		// null case.
		Checks.checkNotNullParameter(photoAsset, "asset");
		Checks.checkNotNullParameter(link, "link");
		asset = photoAsset;
		this.link = link;
	}

	public String toString() {
		return StringHelper.appendAndClose(new StringBuilder("CastImageLink(asset=").append(asset).append(", link="), link, ')');
	}

	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof CastImageLink)) {
			return false;
		}
		CastImageLink otherLink = (CastImageLink) other;
		if (!Checks.areEqual(asset, otherLink.asset)) {
			return false;
		}
		if (!Checks.areEqual(link, otherLink.link)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// An asset hash of 1 and a link hash of 10 give 31 + 10 = 41. Equal instances share both
		// parts, so equal hashes follow.
		return this.link.hashCode() + this.asset.hashCode() * 0x1F; // 31
	}
}
