/*
 * Reads SystemClock.elapsedRealtime, which keeps counting through deep sleep, and now() is simply
 * another name for getTime().
 */
package time;

import android.os.SystemClock;

/** transport-runtime's uptime clock under a renamed name: milliseconds since boot. */
public final class UptimeClock implements Clock {
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    public long now() {
        return getTime();
    }
}
