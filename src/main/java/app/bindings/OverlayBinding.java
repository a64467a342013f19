/*
 * Holds a root and one child view, and uses the variant to decide which concrete type getRoot
 * casts the root to.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.skydoves.balloon.overlay.BalloonAnchorOverlayView;

public final class OverlayBinding implements ViewBinding {

    // Which of the layouts this binding holds; decides the root's type
    public final int variant;

    @NonNull
    public final View rootView;

    @NonNull
    public final View childView;

    public OverlayBinding(@NonNull View rootView, @NonNull View childView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.childView = childView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Variant 1 casts to ConstraintLayout and variants 0 and 2 return the root as given. Any
        // other value, such as 3, casts to BalloonAnchorOverlayView. A mismatched cast throws
        // ClassCastException.
        switch (variant) {
            case 1:
                return (ConstraintLayout) rootView;
            case 0:
            case 2:
                return rootView;
            default:
                return (BalloonAnchorOverlayView) rootView;
        }
    }
}
