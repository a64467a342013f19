/*
 * Command carrying a count and a scroll direction; both fields take part in equality and hashing.
 */
package app.keyhandler;

import app.animation.IntEnums;

public final class TouchPadSurfaceScrolled extends RemoteCommand {
    public final int idxCount;
    public final int direction;

    public TouchPadSurfaceScrolled(int idxCount, int direction) {
        super();
        androidx.fragment.app.e_2.m(direction, "direction");
        this.idxCount = idxCount;
        this.direction = direction;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TouchPadSurfaceScrolled)) {
            return false;
        } else {
            TouchPadSurfaceScrolled data2 = (TouchPadSurfaceScrolled) other;
            if (this.idxCount != data2.idxCount) {
                return false;
            } else if (this.direction != data2.direction) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Standard 31-multiplier mix: an idxCount of 2 and a direction whose hashOf is 7 give 62 +
        // 7 = 69. Large counts overflow and wrap, which still yields a usable hash.
        return IntEnums.hashOf(this.direction) + this.idxCount * 31;
    }

    public String toString() {
        return "TouchPadSurfaceScrolled(idxCount=" + this.idxCount + ", direction=" + androidx.fragment.app.e_2.z(this.direction) + ")";
    }
}
