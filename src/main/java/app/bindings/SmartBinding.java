/*
 * Holds the quick-input sheet's root, its done button and its single input field, which the
 * constructor stores under three names at once.
 */
package app.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.viewsused.QuickInputEditText;

/** Binding of dialog_bottom_quick_input (the quick-input sheet); query and inputField name inputET too. */
public final class SmartBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout doneBtn;
    public final QuickInputEditText inputET;
    public final QuickInputEditText query;
    public final QuickInputEditText inputField;

    public SmartBinding(ConstraintLayout root, ConstraintLayout doneBtn, QuickInputEditText inputET) {
        this.root = root;
        this.doneBtn = doneBtn;
        // Assignment chains right to left, so inputField, then query, then inputET all receive the
        // same QuickInputEditText, and text typed into the field reads the same through any of
        // them.
        this.inputET = query = inputField = inputET;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
