/*
 * Shows an information dialog whose view binding is built by hand from its layout: a button, the
 * button's label, an optional image and a title. The dialog starts fully transparent, and touches
 * on the button pass through one ClickAlphaTouchListener that wraps a DialogCallback for this
 * dialog. Whether a tap dismisses the dialog (true by default) and the user's click action (null
 * by default) are stored in fields that callers can read and set.
 */
package dialogs;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bindings.CentralInfoBinding;
import kotlin.jvm.functions.Function1;
import app.color.ClickAlphaTouchListener;
import app.dialog.CentralDialogBase;

import com.bravovik.remoteforrca.R;

import handlers.DialogCallback;

import org.jetbrains.annotations.Nullable;

public final class CentralInfoDialog extends CentralDialogBase {
    public boolean dismissOnTap = true;

    @Nullable
    public Function1 userOnBtnClick;
    /**
     * Created once with the dialog and attached to the button in prepareView, so every touch goes
     * through this same instance.
     */
    public final ClickAlphaTouchListener touchListener = new ClickAlphaTouchListener(new DialogCallback(this, 4), 0.0f, 6);

    public CentralInfoDialog(Context context) {
        super(context);
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with this dialog as its parent, and the child views are then
        // searched under the view that inflate returns.
        View view = View.inflate(getContext(), R.layout.dialog_central_information, this);
        // i always holds the id being checked, so the error can name the first missing view. For
        // example, if the button and its label are found but optionalIV is not, the message names
        // optionalIV.
        int i = R.id.btn;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn);
        if (constraintLayout != null) {
            i = R.id.btnTV;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnTV);
            if (appCompatTextView != null) {
                i = R.id.optionalIV;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.optionalIV);
                if (appCompatImageView != null) {
                    i = R.id.titleTV;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.titleTV);
                    if (appCompatTextView2 != null) {
                        return new CentralInfoBinding(appCompatImageView, appCompatTextView, appCompatTextView2, (ConstraintLayout) view, constraintLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // Any layout that lacks one of the four views fails here, and no partial binding is ever
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public boolean getDismissOnTap() {
        return this.dismissOnTap;
    }

    @Nullable
    public final Function1 getUserOnBtnClick() {
        return this.userOnBtnClick;
    }

    @Override
    public final void prepareView() {
        // getBinding is cast to CentralInfoBinding, so this must run after createBinding; the
        // dialog starts at zero alpha.
        setAlpha(0.0f);
        ((CentralInfoBinding) getBinding()).btn.setOnTouchListener(this.touchListener);
    }

    @Override
    public void setDismissOnTap(boolean z) {
        this.dismissOnTap = z;
    }

    public final void setUserOnBtnClick(@Nullable Function1 clickAction) {
        this.userOnBtnClick = clickAction;
    }
}
