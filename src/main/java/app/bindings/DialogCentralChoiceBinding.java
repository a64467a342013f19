/*
 * Holds the central choice dialog's views as passed in by the caller: the title, subtitle,
 * optional picture, close icon, a checkbox with its container, and the positive and negative
 * buttons with their labels. Nothing is inflated or looked up here, and getRoot returns the root
 * as a plain View.
 */
package app.bindings;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_central_choice; illustrationIV is the picture's other name (optionalIV). */
public final class DialogCentralChoiceBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox checkbox;
    public final LinearLayoutCompat checkboxContainer;
    public final AppCompatImageView closeIV;
    public final ConstraintLayout negativeBtn;
    public final AppCompatTextView negativeBtnTV;
    public final AppCompatImageView optionalIV;
    public final AppCompatImageView illustrationIV;
    public final ConstraintLayout positiveBtn;
    public final AppCompatTextView positiveBtnTV;
    public final AppCompatTextView subtitleTV;
    public final AppCompatTextView titleTV;

    /**
     * All eleven arguments must come in exactly this order, and several share a type; swapping
     * negativeBtnTV and positiveBtnTV, for example, compiles but mislabels the buttons.
     */
    public DialogCentralChoiceBinding(ConstraintLayout root, CheckBox checkbox, LinearLayoutCompat checkboxContainer, AppCompatImageView closeIV, ConstraintLayout negativeBtn, AppCompatTextView negativeBtnTV, AppCompatImageView optionalIV, ConstraintLayout positiveBtn, AppCompatTextView positiveBtnTV, AppCompatTextView subtitleTV, AppCompatTextView titleTV) {
        this.root = root;
        this.checkbox = checkbox;
        this.checkboxContainer = checkboxContainer;
        this.closeIV = closeIV;
        this.negativeBtn = negativeBtn;
        this.negativeBtnTV = negativeBtnTV;
        this.optionalIV = optionalIV;
        // illustrationIV has no parameter of its own, so it can only ever hold the same view as
        // optionalIV.
        this.illustrationIV = optionalIV;
        this.positiveBtn = positiveBtn;
        this.positiveBtnTV = positiveBtnTV;
        this.subtitleTV = subtitleTV;
        this.titleTV = titleTV;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
