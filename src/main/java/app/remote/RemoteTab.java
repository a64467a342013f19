/*
 * Pairs each remote tab with the string resource of its title, which getTitleNameRes returns.
 */
package app.remote;

import com.bravovik.remoteforrca.R;

/**
 * A tab enum
 */
public enum RemoteTab {
    REMOTE(R.string.remote),
    CAST(R.string.cast_title),
    TOUCH_PAD(R.string.touch_pad),
    EXTERNAL_TV(R.string.locale_tv),
    MEDIA(R.string.media),
    APPS(R.string.apps);

    /**
     * Holds the title's string resource id as passed to the constructor.
     */
    public final int pos;

    RemoteTab(int pos) {
        this.pos = pos;
    }

    public int getTitleNameRes() {
        return pos;
    }

}
