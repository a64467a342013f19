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
        // Returning true consumes the touch, so blockTouches true keeps it from the view.
        return this.blockTouches;
    }
}
