/*
 * Drag callback for a side sheet that reads SideSheetBehavior fields directly. ViewDragHelper asks
 * it whether a view may be captured, and it clamps the drag to the horizontal span between the
 * expanded offset and m while keeping top fixed. Position changes adjust a sibling's right margin,
 * and on release it picks state 3 or 5 and passes it to behavior.c. Offsets come from behavior.a,
 * a SideSheetCalculator.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.e_2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Set;

import app.sheet.SideSheetCalculator;

public final class SideSheetDragCallback extends ViewDragHelper.Callback {
    public final SideSheetBehavior behavior;

    @Override
    public final int clampViewPositionHorizontal(View child, int left, int dx) {
        SideSheetBehavior behavior = this.behavior;
        // The range is [expanded offset, m]: with expanded 200 and m 800, left 900 becomes 800 and
        // left 100 becomes 200.
        return MathUtils.clamp(left, behavior.a.getExpandedOffset(), behavior.m);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top, int dy) {
        // Returning the current top pins the sheet vertically.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return this.behavior.m;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Only a change to drag state 1 matters here, and b(1) is called only while g is set.
        if (state == 1) {
            SideSheetBehavior behavior = this.behavior;
            if (behavior.g) {
                behavior.b(1);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        SideSheetBehavior behavior = this.behavior;
        Reference weakReference = behavior.p;
        View sibling = weakReference != null ? (View) weakReference.get() : null;
        if (sibling != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) sibling.getLayoutParams();
            if (layoutParams != null) {
                SideSheetCalculator sideSheetUtil = behavior.a;
                int viewLeft = view.getLeft();
                view.getRight();
                SideSheetBehavior superBehavior = (SideSheetBehavior) sideSheetUtil.behavior;
                int result = superBehavior.m;
                // m is read from the calculator's behavior. The right margin becomes m - left
                // while left ≤ m, so m 600 and left 200 give 400; past m the margin keeps its last
                // value but the params are still set again.
                if (viewLeft <= result) {
                    layoutParams.rightMargin = result - viewLeft;
                }
                sibling.setLayoutParams(layoutParams);
            }
        }
        Set set = behavior.t;
        if (!set.isEmpty()) {
            SideSheetCalculator abstractSideSheetBehavior = behavior.a;
            abstractSideSheetBehavior.getHiddenOffset();
            abstractSideSheetBehavior.getExpandedOffset();
            for (Object e : set) {
                e_2.p(e);
                throw null;
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float xVel, float yVel) {
        SideSheetBehavior behaviour = this.behavior;
        SideSheetCalculator abstractSideSheetBehavior = behaviour.a;
        abstractSideSheetBehavior.getClass();
        // State 3 is kept for any negative xVel. Otherwise, if |right + k·xVel| > 0.5, state 5 is
        // chosen when a mostly horizontal release has yVel > 500, or when left exceeds half of
        // (hidden − expanded): hidden 800 and expanded 200 give 300, so left 350 picks 5. Within
        // 0.5, a nonzero mostly horizontal xVel picks 5; otherwise the nearer offset wins, and
        // ties go to 5 (left 500 is 300 from both).
        int targetState = 3;
        if (!(xVel < 0.0f)) {
            if (Math.abs(view.getRight() + (((SideSheetBehavior) abstractSideSheetBehavior.behavior).k * xVel)) > 0.5f) {
                boolean shouldHide = false;
                if (Math.abs(xVel) > Math.abs(yVel)) {
                    abstractSideSheetBehavior.behavior.getClass();
                    if (yVel > 500) {
                        shouldHide = true;
                    }
                }
                if (!shouldHide) {
                    shouldHide = view.getLeft() > (abstractSideSheetBehavior.getHiddenOffset() - abstractSideSheetBehavior.getExpandedOffset()) / 2;
                }
                if (shouldHide) {
                    targetState = 5;
                }
            } else if (xVel != 0.0f && Math.abs(xVel) > Math.abs(yVel)) {
                targetState = 5;
            } else {
                int left = view.getLeft();
                if (Math.abs(left - abstractSideSheetBehavior.getExpandedOffset()) >= Math.abs(left - abstractSideSheetBehavior.getHiddenOffset())) {
                    targetState = 5;
                }
            }
        }
        behaviour.c(view, targetState, true);
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        SideSheetBehavior behaviour = this.behavior;
        // Capture is refused when h is 1, when o is unset, or when o refers to another view.
        return behaviour.h != 1 && behaviour.o != null && behaviour.o.get() == view;
    }

    public SideSheetDragCallback(SideSheetBehavior behavior) {
        super();
        this.behavior = behavior;
    }
}
