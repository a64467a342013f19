/*
 * Holds the central information dialog's picture, title, button and button label, all passed in by
 * the caller; getRoot hands back the root layout as a plain View.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_central_information. */
public final class CentralInfoBinding implements ViewBinding {
    public final AppCompatImageView optionalIV;
    public final AppCompatTextView btnTV;
    public final AppCompatTextView titleTV;
    public final ConstraintLayout root;
    public final ConstraintLayout btn;

    /**
     * root is the fourth argument and btn the fifth; both are ConstraintLayouts, so swapping them
     * still compiles.
     */
    public CentralInfoBinding(AppCompatImageView optionalIV, AppCompatTextView btnTV, AppCompatTextView titleTV, ConstraintLayout root, ConstraintLayout btn) {
        this.optionalIV = optionalIV;
        this.btnTV = btnTV;
        this.titleTV = titleTV;
        this.root = root;
        this.btn = btn;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
