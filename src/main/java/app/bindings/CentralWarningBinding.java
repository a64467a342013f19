/*
 * Holds the central warning dialog's root, close icon, negative and positive buttons and three
 * text views, all passed in by the caller in that order. Nothing is inflated or looked up here.
 */
package app.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_central_warning. */
public final class CentralWarningBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout negativeBtn;
    public final ConstraintLayout positiveBtn;
    public final AppCompatTextView settingsExplainationTv;
    public final AppCompatTextView subtitleTv;
    public final AppCompatTextView titleTv;

    /**
     * negativeBtn comes before positiveBtn, and the three texts run explanation, subtitle, title;
     * arguments of equal type can be swapped without a compile error.
     */
    public CentralWarningBinding(ConstraintLayout root, AppCompatImageView closeIcon, ConstraintLayout negativeBtn, ConstraintLayout positiveBtn, AppCompatTextView settingsExplainationTv, AppCompatTextView subtitleTv, AppCompatTextView titleTv) {
        this.root = root;
        this.closeIcon = closeIcon;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
        this.settingsExplainationTv = settingsExplainationTv;
        this.subtitleTv = subtitleTv;
        this.titleTv = titleTv;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
