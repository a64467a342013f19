/*
 * Builds a centred two-button choice dialog from the dialog_central_choice layout and routes
 * touches on three of its views to ButtonClickListener instances. createBinding inflates the
 * layout into this view and looks up every child it needs. prepareView hides the dialog and
 * attaches the touch listeners. The three user callbacks are plain mutable fields that the code
 * shown only stores and returns.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravovik.remoteforrca.R;

import org.jetbrains.annotations.Nullable;

import app.bindings.DialogCentralChoiceBinding;
import kotlin.jvm.functions.Function1;
import app.color.ClickAlphaTouchListener;
import app.dialog.CentralDialogBase;

public final class CentralChoiceDialog extends CentralDialogBase {

    public boolean dismissOnTap = true;
    /**
     * Which view each listener serves is decided in prepareView, not by the field name.
     */
    public final ClickAlphaTouchListener titleTouchListener;
    public final ClickAlphaTouchListener checkboxTouchListener;
    public final ClickAlphaTouchListener positiveTouchListener;
    /**
     * Null until a setter is called, so any reader of these callbacks must handle a missing one.
     */
    public Function1 userOnNegativeBtnClick;
    public Function1 userOnPositiveBtnClick;
    public Function1 userOnCloseIconClick;

    public CentralChoiceDialog(Context context) {
        super(context);
        // Each ButtonClickListener gets this dialog plus a mode number (2, 0, 1), which is the
        // only difference between the three handlers.
        this.titleTouchListener = new ClickAlphaTouchListener(new ButtonClickListener(this, 2), 0.0f, 6);
        this.checkboxTouchListener = new ClickAlphaTouchListener(new ButtonClickListener(this, 0), 0.0f, 6);
        this.positiveTouchListener = new ClickAlphaTouchListener(new ButtonClickListener(this, 1), 0.0f, 6);
    }

    /**
     * The value lives in the public field, so assigning dismissOnTap directly has the same effect
     * as this setter.
     */
    @Override
    public void setDismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
    }

    @Override
    public boolean getDismissOnTap() {
        return this.dismissOnTap;
    }

    @Nullable
    public final Function1 getUserOnNegativeBtnClick() {
        return this.userOnNegativeBtnClick;
    }

    public final void setUserOnNegativeBtnClick(@Nullable Function1 clickAction) {
        this.userOnNegativeBtnClick = clickAction;
    }

    @Nullable
    public final Function1 getUserOnPositiveBtnClick() {
        return this.userOnPositiveBtnClick;
    }

    public final void setUserOnPositiveBtnClick(@Nullable Function1 clickAction) {
        this.userOnPositiveBtnClick = clickAction;
    }

    @Nullable
    public final Function1 getUserOnCloseIconClick() {
        return this.userOnCloseIconClick;
    }

    public final void setUserOnCloseIconClick(@Nullable Function1 clickAction) {
        this.userOnCloseIconClick = clickAction;
    }

    /**
     * The casts hold only when getBinding() returns what createBinding built. Touches on closeIV
     * go to the mode 0 listener, positiveBtn to mode 2 and negativeBtn to mode 1; the checkbox and
     * text views get no listener here.
     */
    @Override
    public final void prepareView() {
        setAlpha(0.0f);
        ((DialogCentralChoiceBinding) getBinding()).closeIV.setOnTouchListener(this.checkboxTouchListener);
        ((DialogCentralChoiceBinding) getBinding()).positiveBtn.setOnTouchListener(this.titleTouchListener);
        ((DialogCentralChoiceBinding) getBinding()).negativeBtn.setOnTouchListener(this.positiveTouchListener);
    }

    @Override
    public final ViewBinding createBinding() {
        // Because a root is given, inflate attaches the layout's views to this dialog and returns
        // the dialog itself, so the later cast of root to ConstraintLayout requires the base class
        // to be one.
        View root = View.inflate(getContext(), R.layout.dialog_central_choice, this);
        // tracks the id of the view being looked up, for the error message
        int id = R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(root, R.id.checkbox);
        // Each lookup sits inside the previous check, so the first missing view decides the
        // message: if checkbox and checkbox_container exist but closeIV does not, id is
        // R.id.closeIV when control reaches the throw.
        if (checkBox != null) {
            id = R.id.checkbox_container;
            LinearLayoutCompat checkboxContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.checkbox_container);
            if (checkboxContainer != null) {
                id = R.id.closeIV;
                AppCompatImageView closeImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.closeIV);
                if (closeImage != null) {
                    id = R.id.negativeBtn;
                    ConstraintLayout negativeButton = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.negativeBtn);
                    if (negativeButton != null) {
                        id = R.id.negativeBtnTV;
                        AppCompatTextView negativeButtonText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.negativeBtnTV);
                        if (negativeButtonText != null) {
                            id = R.id.optionalIV;
                            AppCompatImageView optionalImage = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.optionalIV);
                            if (optionalImage != null) {
                                id = R.id.positiveBtn;
                                ConstraintLayout positiveButton = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.positiveBtn);
                                if (positiveButton != null) {
                                    id = R.id.positiveBtnTV;
                                    AppCompatTextView positiveButtonText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.positiveBtnTV);
                                    if (positiveButtonText != null) {
                                        id = R.id.subtitleTV;
                                        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.subtitleTV);
                                        if (subtitleText != null) {
                                            id = R.id.titleTV;
                                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.titleTV);
                                            if (titleText != null) {
                                                // All ten children were found, and the binding takes
                                                // the root followed by them in lookup order.
                                                return new DialogCentralChoiceBinding((ConstraintLayout) root, checkBox, checkboxContainer, closeImage, negativeButton, negativeButtonText, optionalImage, positiveButton, positiveButtonText, subtitleText, titleText);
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
        // getResourceName turns the id into its full package:type/entry name for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
