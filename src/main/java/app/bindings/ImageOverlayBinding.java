/*
 * Binds an image view and two overlay views around a root whose concrete type depends on the
 * variant the caller passes in.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
  // Which of the layouts this binding holds; 1 has a ConstraintLayout root
  public final int variant;

  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView imageHolder;

  @NonNull
  public final View topOverlay;

  @NonNull
  public final View bottomOverlay;

  /**
   * The variant is trusted as given, and it decides only how getRoot types the root.
   */
  public ImageOverlayBinding(@NonNull View rootView, @NonNull AppCompatImageView imageHolder,
      @NonNull View topOverlay, @NonNull View bottomOverlay, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.imageHolder = imageHolder;
    this.topOverlay = topOverlay;
    this.bottomOverlay = bottomOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // For variant 1 the root is cast to ConstraintLayout, which throws ClassCastException if the
    // caller passed another view type. Every other variant returns the root unchanged.
    if (variant == 1) {
      return (ConstraintLayout) rootView;
    }
    return rootView;
  }
}
