/*
 * Holds the views of a floating-list layout or of a touch pad layout behind one binding type. The
 * first constructor takes the variant from its caller and is the only one that fills the alias
 * fields, some of which name the same view. The second constructor is variant 0, takes concrete
 * view types and leaves every alias null. getLayout and getRoot both return the ConstraintLayout
 * root.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.addtomodulesssss.views.floatingrecycleview.FloatingRecycleView;
import com.bravovik.remoteforrca.topbar.TopBarView;

public final class FloatingListBinding implements ViewBinding {
  // Which of the layouts this binding holds
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as View, like the other neutral fields, because each constructor supplies a different
   * concrete type.
   */
  public final View floaterContent;

  public final View arrowContainer;

  public final View linearContent;

  public final View navHostFragment;

  public final View anchorView;

  public final View floatingListRecycler;

  public final View topBar;

  // The touch pad layout (variant 2) under the names its screen uses
  public View listView, topStripView, fragmentContainer, touchAreaIV, bottomView, topView, contentContainer,
      touchPadView, actionTV, rootLayout, bankContainer, topStrip;

  /**
   * The caller chooses variant, and nothing here checks it against the views passed. This
   * constructor also fills every alias field.
   */
  public FloatingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View floaterContent, @NonNull View arrowContainer,
      @NonNull View linearContent, @NonNull View navHostFragment, @NonNull View anchorView,
      @NonNull View floatingListRecycler, @NonNull View topBar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.floaterContent = floaterContent;
    this.arrowContainer = arrowContainer;
    this.linearContent = linearContent;
    this.navHostFragment = navHostFragment;
    this.anchorView = anchorView;
    this.floatingListRecycler = floatingListRecycler;
    this.topBar = topBar;
    rootLayout = rootView;
    contentContainer = floaterContent;
    // The chained assignment makes bottomView, topView and bankContainer all refer to
    // arrowContainer. Changing visibility through topView therefore also changes what bottomView
    // shows.
    bottomView = topView = bankContainer = arrowContainer;
    // listView, topStripView and topStrip all become the single linearContent view.
    listView = topStripView = topStrip = linearContent;
    fragmentContainer = touchAreaIV = navHostFragment;
    touchPadView = floatingListRecycler;
    actionTV = topBar;
  }

  /**
   * Variant 0. The arrow container arrives as btnArrowPrefixBefore and is stored as
   * arrowContainer. No alias field is assigned, so all of them stay null.
   */
  public FloatingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout linearContent, @NonNull FragmentContainerView navHostFragment,
      @NonNull ConstraintLayout floaterContent,
      @NonNull ConstraintLayout btnArrowPrefixBefore,
      @NonNull CoordinatorLayout anchorView, @NonNull FloatingRecycleView floatingListRecycler,
      @NonNull TopBarView topBar) {
    variant = 0;
    this.rootView = rootView;
    this.linearContent = linearContent;
    this.navHostFragment = navHostFragment;
    this.floaterContent = floaterContent;
    arrowContainer = btnArrowPrefixBefore;
    this.anchorView = anchorView;
    this.floatingListRecycler = floatingListRecycler;
    this.topBar = topBar;
  }

  /**
   * Returns the same object as getRoot, already typed as ConstraintLayout.
   */
  public final ConstraintLayout getLayout() {
    return  rootView;
        }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
