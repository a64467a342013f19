/*
 * Wraps a help layout's root and finds its helpTV once. bind is the only way in because the
 * constructor is private, and a missing helpTV leaves the field null instead of failing at bind.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of layout_if_you_need_help (merged into IfYouNeedHelpView). */
public final class LayoutIfYouNeedHelpBinding implements ViewBinding {
    public final View root;
    public final TextView helpTV;

    private LayoutIfYouNeedHelpBinding(View root) {
        this.root = root;
        helpTV = root.findViewById(R.id.helpTV);
    }

    public static LayoutIfYouNeedHelpBinding bind(View root) {
        return new LayoutIfYouNeedHelpBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
