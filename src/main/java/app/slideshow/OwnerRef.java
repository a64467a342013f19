package app.slideshow;

/**
 * Progress listener handed to the slideshow session; refers back to the fragment.
 */
public final class OwnerRef {
    public final CastSlideshowFragment viewModel;

    /**
     * Keeps a strong reference to the fragment, so the listener lives as long as the session holds
     * it.
     */
    public OwnerRef(CastSlideshowFragment viewModel) {
        this.viewModel = viewModel;
    }
}
