/*
 * Binds a constraint layout with a single title text view; the constructor stores both, and
 * getRoot returns the layout, leaving the title to be reached through its field.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView title;

    public TextItemBinding(
            ConstraintLayout rootView,
            AppCompatTextView title) {

        this.rootView = rootView;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
