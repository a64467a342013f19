package orientation;

/** Stands in for discrete-scrollview's DSVOrientation.Helper (not served): one orientation's geometry. */
import android.graphics.Point;

import com.yarolegovich.discretescrollview.DiscreteScrollLayoutManager;

public interface OrientationHelper {
    int getViewEnd(int width, int height);

    void shiftViewCenter(ScrollDirection direction, int shiftAmount, Point outCenter);

    boolean isViewVisible(Point center, int halfWidth, int halfHeight, int endBound, int extraSpace);

    int getPendingDy(int pendingScroll);

    int getFlingVelocity(int velocityX, int velocityY);

    float getDistanceFromCenter(Point center, float pivotX, float pivotY);

    int getDistanceToChangeCurrent(int childWidth, int childHeight);

    int getPendingDx(int pendingScroll);

    boolean canScrollVertically();

    boolean hasNewBecomeVisible(DiscreteScrollLayoutManager layoutManager);

    void offsetChildren(int amount, RecyclerViewProxy proxy);

    void setCurrentViewCenter(Point recyclerCenter, int scrolled, Point outPoint);

    boolean canScrollHorizontally();
}
