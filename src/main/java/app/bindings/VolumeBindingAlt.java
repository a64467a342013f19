/*
 * Lets the slideshow code obtain a CastSlideshowBinding through bind, which passes the given view
 * straight to the parent constructor.
 */
package app.bindings;

import android.view.View;

import databinding.CastSlideshowBinding;

/** The slideshow screen's binding under the name the fragment uses. */
public final class VolumeBindingAlt extends CastSlideshowBinding {
    private VolumeBindingAlt(View v) {
        super(v);
    }

    public static VolumeBindingAlt bind(View v) {
        return new VolumeBindingAlt(v);
    }
}
