/*
 * A smooth scroller bound to a DiscreteScrollLayoutManager. It ignores the target view and
 * position and takes its distances from the manager's n helper and j field. The duration is the
 * share of g covered by the distance, times q.
 */
package scroll.support;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

public final class CenterSmoothScroller extends LinearSmoothScroller {


    public final DiscreteScrollLayoutManager layoutManager;

    public CenterSmoothScroller(DiscreteScrollLayoutManager layoutManager, Context context) {
        super(context);
        this.layoutManager = layoutManager;
    }

    @Override
    public final int calculateDxToMakeVisible(View view, int snapPreference) {
        // Passes -j, while computeScrollVectorForPosition passes +j. The view and snapPreference
        // are unused.
        return layoutManager.n.getViewDx(-layoutManager.j);
    }

    @Override
    public final int calculateDyToMakeVisible(View view, int snapPreference) {
        return layoutManager.n.getViewDy(-layoutManager.j);
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // The share of g covered by |dx| is capped at 1, floored at 0.01, and multiplied by q.
        // With g = 400, dx = 100 and q = 300, the result is 0.25 * 300 = 75 ms.
        return (int) (Math.max(0.01F,
                (float) Math.min(Math.abs(dx), layoutManager.g) / layoutManager.g) * layoutManager.q);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        // targetPosition is ignored, so the vector depends only on the manager's j.
        return new PointF(layoutManager.n.getViewDx(layoutManager.j),
                layoutManager.n.getViewDy(layoutManager.j));
    }
}
