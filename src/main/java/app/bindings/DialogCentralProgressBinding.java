/*
 * Holds the central progress dialog's views as passed in: the status and subtitle texts, the error
 * text, the progress ring, a view flipper, a cancel container and a go-back button. The
 * constructor stores each argument unchanged, and getRoot returns the root as a View.
 */
package app.bindings;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** Binding of layout dialog_central_progress; progressView is the ring's other name. */
public final class DialogCentralProgressBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayoutCompat cancelContainer;
    public final AppCompatTextView errorTv;
    public final ConstraintLayout goBackBtn;
    public final CircularProgressBar progressRing;
    public final CircularProgressBar progressView;
    public final AppCompatTextView statusSubtitleTv;
    public final AppCompatTextView statusTv;
    public final ViewFlipper viewFlipper;

    /**
     * errorTv, statusSubtitleTv and statusTv share a type, so a swap between them compiles but
     * shows the text in the wrong place.
     */
    public DialogCentralProgressBinding(ConstraintLayout root, LinearLayoutCompat cancelContainer, AppCompatTextView errorTv, ConstraintLayout goBackBtn, CircularProgressBar progressRing, AppCompatTextView statusSubtitleTv, AppCompatTextView statusTv, ViewFlipper viewFlipper) {
        this.root = root;
        this.cancelContainer = cancelContainer;
        this.errorTv = errorTv;
        this.goBackBtn = goBackBtn;
        this.progressRing = progressRing;
        // progressView gets no parameter of its own; it is filled from progressRing.
        this.progressView = progressRing;
        this.statusSubtitleTv = statusSubtitleTv;
        this.statusTv = statusTv;
        this.viewFlipper = viewFlipper;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
