/*
 * Carries the views of a learn-more input page, passed in ready-made, together with the variant
 * number the caller chose. Most fields are typed as plain View, so callers must cast them before
 * using anything beyond View's own methods; only titleTV is a TextView and root a
 * ConstraintLayout.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout fragment_learn_more_input_new (variant 1: the IR-dongle page). */
public final class NewPageInputsBinding implements ViewBinding {
    /**
     * Stored as given with no range check; nothing in this class branches on it, so its meaning
     * lies with the code that builds and reads the binding.
     */
    public final int variant;
    public final ConstraintLayout root;
    public final View connectionStatusIV;
    public final View connectionStatusTV;
    public final View instructionalFirstTitle;
    public final View instructionalLinearLayout;
    public final View subtitleTV;
    public final TextView titleTV;
    public final View ytPlayer;

    public NewPageInputsBinding(ConstraintLayout root, View connectionStatusIV, View connectionStatusTV, View instructionalFirstTitle, View instructionalLinearLayout, View subtitleTV, TextView titleTV, View ytPlayer, int variant) {
        this.variant = variant;
        this.root = root;
        this.connectionStatusIV = connectionStatusIV;
        this.connectionStatusTV = connectionStatusTV;
        this.instructionalFirstTitle = instructionalFirstTitle;
        this.instructionalLinearLayout = instructionalLinearLayout;
        this.subtitleTV = subtitleTV;
        this.titleTV = titleTV;
        this.ytPlayer = ytPlayer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
