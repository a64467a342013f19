package app.bindings;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.addtomodulesssss.views.RoundImageView;
import com.bravovik.remoteforrca.addtomodulesssss.views.zoomableimageview.ZoomableImageView;
import com.bravovik.remoteforrca.viewsused.AppToolbarView;

/**
 * Binds an image viewer screen with separate control layouts for landscape and portrait, a
 * zoomable image, a flipper and a shimmer placeholder.
 */
public final class ImageViewerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  public final RoundImageView previewImage;

  public final ConstraintLayout controlsLayoutLandscape;

  public final ConstraintLayout controlLayoutPortrait;

  public final ZoomableImageView zoomableImage;

  public final RoundImageView secondImage;

  /**
   * A nested binding for an included shimmer layout rather than a view; its own getRoot gives the
   * view.
   */
  public final ShimmerBinding shimmerLayout;

  /**
   * Flipper used to switch between the child views of the viewer.
   */
  public final ViewFlipper imageFlipper;

  // The toolbar view is accepted but not stored.
  public ImageViewerBinding(ConstraintLayout rootView, AppCompatTextView title,
      AppCompatTextView subtitle, RoundImageView previewImage,
      ConstraintLayout controlsLayoutLandscape,
      ConstraintLayout controlLayoutPortrait, ZoomableImageView zoomableImage,
      RoundImageView secondImage, ShimmerBinding shimmerLayout,
      AppToolbarView toolbarView, ViewFlipper imageFlipper) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.previewImage = previewImage;
    this.controlsLayoutLandscape = controlsLayoutLandscape;
    this.controlLayoutPortrait = controlLayoutPortrait;
    this.zoomableImage = zoomableImage;
    this.secondImage = secondImage;
    this.shimmerLayout = shimmerLayout;
    this.imageFlipper = imageFlipper;
  }

  @Override
  public final View getRoot() {
    // Returns the outer ConstraintLayout, which contains all the other stored views.
    return rootView;
  }
}
