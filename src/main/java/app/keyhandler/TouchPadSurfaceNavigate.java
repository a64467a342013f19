/*
 * Command carrying one touch direction as an int. Equality compares the int directly, and hashing
 * goes through IntEnums.hashOf with that same int, so equal directions hash alike.
 */
package app.keyhandler;

import app.animation.IntEnums;

public final class TouchPadSurfaceNavigate extends RemoteCommand {

    public final int touchDirection;

    public TouchPadSurfaceNavigate(int touchDirection) {
        super();
        androidx.fragment.app.e_2.m(touchDirection, "touchDirection");
        this.touchDirection = touchDirection;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TouchPadSurfaceNavigate)) {
            return false;
        } else {
            TouchPadSurfaceNavigate data = (TouchPadSurfaceNavigate) other;
            // Only the direction is compared, so two instances built from the same value are
            // interchangeable as map or set keys.
            if (this.touchDirection != data.touchDirection) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        return IntEnums.hashOf(this.touchDirection);
    }

    public String toString() {
        return "TouchPadSurfaceNavigate(touchDirection=" + androidx.fragment.app.e_2.z(this.touchDirection) + ")";
    }
}
