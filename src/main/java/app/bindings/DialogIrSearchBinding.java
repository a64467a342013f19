/*
 * Holds the input-search dialog's animation image, title, root and button exactly as the caller
 * passes them, with no lookups; getRoot returns the root layout.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_central_ir_input_search. */
public final class DialogIrSearchBinding implements ViewBinding {
    public final AppCompatImageView animationIV;
    public final AppCompatTextView titleTV;
    public final ConstraintLayout root;
    public final ConstraintLayout btn;

    /**
     * root and btn are both ConstraintLayouts, so only their position keeps them apart.
     */
    public DialogIrSearchBinding(AppCompatImageView animationIV, AppCompatTextView titleTV, ConstraintLayout root, ConstraintLayout btn) {
        this.animationIV = animationIV;
        this.titleTV = titleTV;
        this.root = root;
        this.btn = btn;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
