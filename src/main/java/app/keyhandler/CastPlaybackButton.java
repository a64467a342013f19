/*
 * Command wrapping one playback action. Two instances are equal only when both refer to the very
 * same action object.
 */
package app.keyhandler;

public final class CastPlaybackButton extends RemoteCommand {
    /**
     * Fully qualified because the simple name PlaybackAction in this package resolves to the
     * abstract command class app.keyhandler.PlaybackAction.
     */
    public final app.playback.PlaybackAction btn;

    public CastPlaybackButton(app.playback.PlaybackAction btn) {
        this.btn = btn;
    }

    @Override
    public boolean equals(Object o) {
        boolean same = true;
        if (this == o) {
            return true;
        } else if (!(o instanceof CastPlaybackButton)) {
            return false;
        } else {
            CastPlaybackButton nc = (CastPlaybackButton)o;
            if (this.btn != nc.btn) {
                same = false;
            }

            return same;
        }
    }

    public int hashCode() {
        return this.btn.hashCode();
    }

    public String toString() {
        return "CastPlaybackButton(btn=" + this.btn + ")";
    }
}
