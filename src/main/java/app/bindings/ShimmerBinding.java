/*
 * Holds the views of several placeholder layouts, and variant decides how getRoot types the root.
 * The first constructor takes variant from its caller. The second builds variant 1 from concrete
 * views. The third builds variant 2 from just a ShimmerFrameLayout. getRoot casts variants 0 and 1
 * to ConstraintLayout through getRootLayout and every other variant to ShimmerFrameLayout.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBinding implements ViewBinding {
  // Which of the layouts this binding holds; 0 and 1 have a ConstraintLayout root,
  // the others a ShimmerFrameLayout root
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Not final. Only the first constructor assigns it, so it is null for variants built by the
   * other two.
   */
  public View childView;

  public final ViewGroup containerLayout;

  public final View contentView;

  public final View iconView;

  public ViewGroup groupLayout;

  public final View captionView;

  public final View textView;

  /**
   * variant must match the root's real type: a ConstraintLayout for 0 or 1, a ShimmerFrameLayout
   * otherwise. Otherwise getRoot throws ClassCastException.
   */
  public ShimmerBinding(@NonNull ViewGroup rootView, @NonNull View childView,
      @NonNull ViewGroup containerLayout, @NonNull View contentView,
      @NonNull ViewGroup iconView, @NonNull ViewGroup groupLayout,
      @NonNull ViewGroup captionView, @NonNull View textView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.childView = childView;
    this.containerLayout = containerLayout;
    this.contentView = contentView;
    this.iconView = iconView;
    this.groupLayout = groupLayout;
    this.captionView = captionView;
    this.textView = textView;
  }

  /**
   * On a variant 2 binding this cast throws ClassCastException, because that root is a
   * ShimmerFrameLayout.
   */
  public final ConstraintLayout getRootLayout() {
    return (ConstraintLayout) rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    switch (variant) {
      case 0:
      case 1:
        return getRootLayout();
      default:
        return (ShimmerFrameLayout) rootView;
    }
  }

  /**
   * Variant 1. childView, groupLayout and the shimmer aliases are left null.
   */
  public ShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView textView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayoutCompat containerLayout, @NonNull AppCompatTextView captionView) {
    variant = 1;
    this.rootView = rootView;
    this.textView = textView;
    this.contentView = contentView;
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.captionView = captionView;
  }

  // The shimmer placeholder of the document viewer: a ShimmerFrameLayout root, under the names its
  // callers use.
  public View rootGroup;
  public View shimmerContainer;

  /**
   * Variant 2. Every final view field except rootView is set to null, and rootGroup and
   * shimmerContainer both refer to the root itself.
   */
  public ShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    variant = 2;
    this.rootView = rootView;
    this.rootGroup = rootView;
    this.shimmerContainer = rootView;
    this.containerLayout = null;
    this.contentView = null;
    this.iconView = null;
    this.captionView = null;
    this.textView = null;
  }
}
