package app.background;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlockListener implements View.OnTouchListener {
    public final boolean blockTouches;

    public TouchBlockListener(boolean blockTouches) {
        this.blockTouches = blockTouches;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the touch through, so blockTouches true means the listener does not
        // consume the event.
        return !this.blockTouches;
    }
}
