/*
 * Shows a warning dialog with a close icon and positive and negative buttons, built on
 * CentralDialogBase. createBinding inflates the layout and checks the views, prepareView hides the
 * dialog and attaches a touch listener to each button, and the caller supplies what each click
 * should do through the nullable userOn callbacks. dismissOnTap is returned to the base class
 * through getDismissOnTap and starts out true.
 */
package app.dialog2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bindings.CentralWarningBinding;
import app.color.ClickAlphaTouchListener;
import app.dialog.CentralDialogBase;
import kotlin.jvm.functions.Function1;
import app.navigation.AdActivity;

import com.bravovik.remoteforrca.R;

import org.jetbrains.annotations.Nullable;

public final class CentralWarningDialog extends CentralDialogBase {
    public Function1 userOnCloseIconClick;
    public Function1 userOnNegativeBtnClick;
    public Function1 userOnPositiveBtnClick;
    public boolean dismissOnTap = true;
    /**
     * Each touch listener wraps a DialogButtonListener with a code for its button: 2 for positive,
     * 0 for close, 1 for negative; prepareView must pair each listener with the matching view.
     */
    public final ClickAlphaTouchListener positiveTouchListener = new ClickAlphaTouchListener(new DialogButtonListener(this, 2), 0.0f, 6);
    public final ClickAlphaTouchListener closeTouchListener = new ClickAlphaTouchListener(new DialogButtonListener(this, 0), 0.0f, 6);
    public final ClickAlphaTouchListener negativeTouchListener = new ClickAlphaTouchListener(new DialogButtonListener(this, 1), 0.0f, 6);

    public CentralWarningDialog(AdActivity adActivity) {
        super(adActivity);
    }

    @Override // app.dialog.CentralDialogBase
    public final ViewBinding createBinding() {
        View viewInflate = View.inflate(getContext(), R.layout.dialog_central_warning, this);
        int i = R.id.bottomContentTV;
        if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.bottomContentTV)) != null) {
            i = R.id.closeIV;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.closeIV);
            if (appCompatImageView != null) {
                i = R.id.negativeBtn;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.negativeBtn);
                if (constraintLayout != null) {
                    i = R.id.negativeBtnTV;
                    if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.negativeBtnTV)) != null) {
                        i = R.id.optionalIV;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.optionalIV)) != null) {
                            i = R.id.positiveBtn;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.positiveBtn);
                            if (constraintLayout2 != null) {
                                i = R.id.positiveBtnTV;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.positiveBtnTV)) != null) {
                                    i = R.id.settings_explaination_tv;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.settings_explaination_tv);
                                    if (appCompatTextView != null) {
                                        i = R.id.subtitle_tv;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.subtitle_tv);
                                        if (appCompatTextView2 != null) {
                                            i = R.id.title_tv;
                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.title_tv);
                                            if (appCompatTextView3 != null) {
                                                return new CentralWarningBinding((ConstraintLayout) viewInflate, appCompatImageView, constraintLayout, constraintLayout2, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; every view found leads to the return above
        // instead.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override // app.dialog.CentralDialogBase
    public boolean getDismissOnTap() {
        return this.dismissOnTap;
    }

    @Override // app.dialog.CentralDialogBase
    public final void prepareView() {
        // Starts fully transparent, so nothing shows until something raises the alpha.
        setAlpha(0.0f);
        // The listeners are attached here, after the binding exists, because getBinding supplies
        // the views they go on.
        setTag(13251);
        ((CentralWarningBinding) getBinding()).closeIcon.setOnTouchListener(this.closeTouchListener);
        ((CentralWarningBinding) getBinding()).positiveBtn.setOnTouchListener(this.positiveTouchListener);
        ((CentralWarningBinding) getBinding()).negativeBtn.setOnTouchListener(this.negativeTouchListener);
    }

    @Override // app.dialog.CentralDialogBase
    public void setDismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
    }

    @Nullable
    public final Function1 getUserOnCloseIconClick() {
        return this.userOnCloseIconClick;
    }

    @Nullable
    public final Function1 getUserOnNegativeBtnClick() {
        return this.userOnNegativeBtnClick;
    }

    @Nullable
    public final Function1 getUserOnPositiveBtnClick() {
        return this.userOnPositiveBtnClick;
    }

    /**
     * Passing null clears the action for that button.
     */
    public final void setUserOnCloseIconClick(@Nullable Function1 clickAction) {
        this.userOnCloseIconClick = clickAction;
    }

    public final void setUserOnNegativeBtnClick(@Nullable Function1 clickAction) {
        this.userOnNegativeBtnClick = clickAction;
    }

    public final void setUserOnPositiveBtnClick(@Nullable Function1 clickAction) {
        this.userOnPositiveBtnClick = clickAction;
    }
}
