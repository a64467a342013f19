/*
 * Holds a constraint layout with an icon and a text view, plus an int variant passed in by the
 * caller; getRoot returns the layout whatever the variant.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout layout;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;

    public IconTextBinding(
            ConstraintLayout layout,
            AppCompatImageView icon,
            AppCompatTextView text,
            int variant) {
        this.variant = variant;
        this.layout = layout;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        int id = this.variant;
        ConstraintLayout layout = this.layout;
        // The switch has only a default branch, so every variant value, including zero or negative
        // ones, yields the same layout.
        switch (id) {
            default:
                return layout;
        }
    }
}
