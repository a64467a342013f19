/*
 * Binds a constraint layout holding one text view; getRoot returns that layout as given, and the
 * text view is a final field set once in the constructor.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextOnlyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView textView;

    public TextOnlyBinding(
            ConstraintLayout rootView,
            AppCompatTextView textView) {

        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
