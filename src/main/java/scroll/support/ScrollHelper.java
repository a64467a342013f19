/*
 * The contract for layout geometry used with DiscreteScrollLayoutManager: anchors, bounds tests,
 * scaling, index clamping, distances, offsets and child layout. CenterSmoothScroller calls
 * getViewDx and getViewDy on the manager's n field to get per-axis distances.
 */
package scroll.support;

import android.graphics.Point;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

public interface ScrollHelper {

    boolean attachTo(DiscreteScrollLayoutManager manager);

    void adjustAnchor(Point anchor, int heightDelta, Point destination);

    boolean isWithinBounds(Point point, int startBound, int topBound, int endBound, int bottomBound);

    float scaleFactor(Point center, float startBound, float topBound);

    int clampIndex(int index, int itemCount);

    int computeDistance(int targetIndex, int currentIndex);

    int computeOffset(int targetDistance, int currentDistance);

    int getViewDx(int dx);

    int getViewDy(int dy);

    void onChildLayout(int targetIndex, LayoutManagerWrapper wrapper);

    boolean isReversed();

    boolean isScrollEnabled();

    void applyPosition(VolumeKeyRepeater helper, int pointId, Point dx);
}
