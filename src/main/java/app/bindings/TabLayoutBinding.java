/*
 * Holds the views of one of two layouts: a ConstraintLayout screen with a pager and tabs, or a
 * FrameLayout-rooted view. Each constructor stores its root in a different field. getRoot
 * therefore picks layoutRoot for variant 0 and frameRoot for variant 1.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.SegmentTabLayout;
import com.bravovik.remoteforrca.viewsused.AppToolbarView;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;

public final class TabLayoutBinding implements ViewBinding {
  // Which of the two layouts this binding holds; 0 has a ConstraintLayout root
  public final int variant;

  /**
   * In variant 0 this is an inner FrameLayout, not the root. In variant 1 it is the root itself.
   */
  public final FrameLayout frameRoot;

  /**
   * In variant 0 this is the ConstraintLayout root. In variant 1 it is a second FrameLayout inside
   * the root.
   */
  public final ViewGroup layoutRoot;

  public final View headerView;

  /**
   * Holds a ViewPager2 in variant 0 and a RadiusLayout in variant 1.
   */
  public final ViewGroup bodyLayout;

  public final FrameLayout tabFrame;

  public final View barView;

  public final View labelView;

  public TabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer1, @NonNull LinearLayoutCompat llBars,
      @NonNull ViewPager2 viewpager, @NonNull SegmentTabLayout segmentTabLayout,
      @NonNull AppToolbarView topToolbar, @NonNull AppCompatTextView movieText) {
    variant = 0;
    layoutRoot = rootView;
    frameRoot = fragmentContainer1;
    headerView = llBars;
    bodyLayout = viewpager;
    tabFrame = segmentTabLayout;
    barView = topToolbar;
    labelView = movieText;
  }

  public TabLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootLayout,
      @NonNull ImageView loadingThumb, @NonNull RadiusLayout layoutAds,
      @NonNull FrameLayout langSelector, @NonNull VectorTextView topLeftBar,
      @NonNull FrameLayout topRightBar) {
    variant = 1;
    frameRoot = rootView;
    layoutRoot = rootLayout;
    headerView = loadingThumb;
    bodyLayout = layoutAds;
    tabFrame = langSelector;
    barView = topLeftBar;
    labelView = topRightBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Only variant 0 takes the ConstraintLayout path. Any other value returns frameRoot.
    if (variant == 0) {
      return (ConstraintLayout) layoutRoot;
    }
    return frameRoot;
  }
}
