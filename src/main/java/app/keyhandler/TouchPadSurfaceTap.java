/*
 * Command carrying a single count; two instances are equal when their counts match.
 */
package app.keyhandler;

import app.transfer.StringHelper;

public final class TouchPadSurfaceTap extends RemoteCommand {
    public final int idxCount;

    public TouchPadSurfaceTap(int idxCount) {
        this.idxCount = idxCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TouchPadSurfaceTap)) {
            return false;
        } else {
            TouchPadSurfaceTap data = (TouchPadSurfaceTap) other;
            if (this.idxCount != data.idxCount) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Uses the count directly as the hash, matching equals, which compares only the count.
        return this.idxCount;
    }

    public String toString() {
        return StringHelper.appendIntAndClose(new StringBuilder("TouchPadSurfaceTap(idxCount="), this.idxCount, ')');
    }
}
