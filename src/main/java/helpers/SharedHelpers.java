package helpers;

import hf.HeadsetHolder;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The app's one headset-plug receiver. */
    public static HeadsetHolder.HeadsetReceiver headsetReceiver() {
        return HeadsetHolder.receiver();
    }
}
