/*
 * Binds a constraint layout holding one image view; the constructor stores both references as
 * given, and getRoot hands back the layout.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView icon;

    public ImageItemBinding(
            ConstraintLayout rootView,
            AppCompatImageView icon) {

        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
