/*
 * Progress counters that VideoEncoder updates per frame, and the listener it notifies.
 */
package app.video;

import app.slideshow.OwnerRef;

public final class ProgressState {
    public OwnerRef listener;
    public long writtenDurationUs;
    public long totalDurationUs;
}
