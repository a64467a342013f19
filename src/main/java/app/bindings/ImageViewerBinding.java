/*
 * Inflates the image viewer layout and gathers its views for callers. inflate is the entry point:
 * it inflates with no parent, wraps the shimmer container in a ShimmerBinding and looks each view
 * up by id. It passes the found views to the constructor and leaves the preview, second image and
 * both control layouts null. It then fills the mutable fields after construction, so the toolbar,
 * subtitle and page controls are also reachable under extra names.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.RoundImageView;
import com.bravovik.remoteforrca.addtomodulesssss.views.zoomableimageview.ZoomableImageView;
import com.bravovik.remoteforrca.viewsused.AppToolbarView;

public final class ImageViewerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitle;

  /**
   * Null when built by inflate, as are secondImage, controlsLayoutLandscape and
   * controlLayoutPortrait.
   */
  public final RoundImageView previewImage;

  public final ConstraintLayout controlsLayoutLandscape;

  public final ConstraintLayout controlLayoutPortrait;

  public final ZoomableImageView zoomableImage;

  public final RoundImageView secondImage;

  public final ShimmerBinding shimmerLayout;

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

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  // The document viewer's views (image_viewer.xml); the shimmer binding goes by three names.
  public AppToolbarView toolbar;
  public AppCompatTextView subtitleText;
  public ConstraintLayout rightLayout;
  public ConstraintLayout pageNavigationContainer;
  public ConstraintLayout previousPageBtn;
  public ConstraintLayout nextPageBtn;
  public AppCompatTextView currentPageTv;
  // The page controls hidden on the last (primary) and the first (secondary) page.
  public View primaryImage;
  public View secondaryImage;
  public ShimmerBinding includedBinding;
  public ShimmerBinding bindingImageViewerIncShimmer;

  public static ImageViewerBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root is not added to any view
    // group and the caller must attach it.
    View root = inflater.inflate(R.layout.image_viewer, null, false);
    // Only one ShimmerBinding object is created here, and later steps store this same reference,
    // so state held in it is seen through every name it is stored under.
    ShimmerBinding shimmer = new ShimmerBinding(root.findViewById(R.id.shimmer_container));
    AppCompatTextView subtitle = root.findViewById(R.id.subtitle_tv);
    AppToolbarView toolbar = root.findViewById(R.id.toolbar);
    // The cast requires the layout's root element to be a ConstraintLayout, or a
    // ClassCastException is thrown here; null fills the preview image, both control layouts and
    // the second image.
    ImageViewerBinding binding = new ImageViewerBinding((ConstraintLayout) root, root.findViewById(R.id.title_tv),
        subtitle, null, null, null, root.findViewById(R.id.zoomable_image), null, shimmer, toolbar,
        root.findViewById(R.id.image_flipper));
    // These fields are not final and are set only here, so they stay null on a binding built
    // directly through the constructor.
    binding.toolbar = toolbar;
    binding.subtitleText = subtitle;
    binding.rightLayout = root.findViewById(R.id.right_layout);
    binding.pageNavigationContainer = root.findViewById(R.id.page_navigation_container);
    binding.previousPageBtn = root.findViewById(R.id.previous_page_btn);
    binding.nextPageBtn = root.findViewById(R.id.next_page_btn);
    binding.currentPageTv = root.findViewById(R.id.current_page_tv);
    // primaryImage and secondaryImage are aliases of the page buttons, not separate image views.
    binding.primaryImage = binding.nextPageBtn;
    binding.secondaryImage = binding.previousPageBtn;
    binding.includedBinding = shimmer;
    binding.bindingImageViewerIncShimmer = shimmer;
    return binding;
  }
}
