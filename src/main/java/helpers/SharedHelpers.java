/*
 * Static helpers: the shared headset receiver, and a loop that drains a continuation's iterator.
 */
package helpers;

import hf.HeadsetHolder;

public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** The app's one headset-plug receiver. */
    public static HeadsetHolder.HeadsetReceiver headsetReceiver() {
        return HeadsetHolder.receiver();
    }

    /** The body ResumeContinuation resumes: hands each remaining item to the callback, counting them. */
    public Object process(app.flow.ResumeContinuation state) {
        // A null iterator ends at once; each item stays in state.item, so the last one remains
        // after the loop.
        while (state.iterator != null && state.iterator.hasNext()) {
            state.item = state.iterator.next();
            // A null counter or callback is skipped.
            if (state.counter != null) {
                state.counter.element++;
            }
            if (state.callback != null) {
                state.callback.invoke(state.item);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
