/*
 * Runs a progress dialog with two pages in a ViewFlipper: page 0 shows a status text and a
 * CircularProgressBar, page 1 shows an error message. prepareView opens page 0 and sends touches
 * on the cancel container and the go-back button to one shared listener. updateStatus and
 * updateText return to page 0 and set the status text. showError switches to page 1 and hides both
 * status lines. Texts arrive as string resource ids or as a Throwable, and the cancel callback is
 * only stored here.
 */
package app.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bravovik.remoteforrca.R;

import org.jetbrains.annotations.Nullable;

import ui.actions.ActionDispatcher;
import app.bindings.DialogCentralProgressBinding;
import kotlin.jvm.functions.Function1;
import app.color.ClickAlphaTouchListener;
import app.dialog.CentralDialogBase;
import views.DeviceStore;

public final class CentralProgressDialog extends CentralDialogBase {

    public boolean dismissOnTap = true;
    /**
     * A single instance is attached to both cancelContainer and goBackBtn in prepareView.
     */
    public final ClickAlphaTouchListener touchListener;
    public Function1 userOnCancelBtnClick;

    public CentralProgressDialog(Context context) {
        super(context);
        this.touchListener = new ClickAlphaTouchListener(new ActionDispatcher(this, 3), 0.0f, 6);
    }

    @Override
    public void setDismissOnTap(boolean dismissOnTap) {
        this.dismissOnTap = dismissOnTap;
    }

    @Override
    public boolean getDismissOnTap() {
        return this.dismissOnTap;
    }

    @Nullable
    public final Function1 getUserOnCancelBtnClick() {
        return this.userOnCancelBtnClick;
    }

    public final void setUserOnCancelBtnClick(@Nullable Function1 clickAction) {
        this.userOnCancelBtnClick = clickAction;
    }

    @Override
    public final void prepareView() {
        // Alpha 0 and page 0 are set again on every prepareView call.
        setAlpha(0.0f);
        setTag("CentralProgressDialogView");
        ((DialogCentralProgressBinding) getBinding()).viewFlipper.setDisplayedChild(0);
        ((DialogCentralProgressBinding) getBinding()).cancelContainer.setOnTouchListener(this.touchListener);
        ((DialogCentralProgressBinding) getBinding()).goBackBtn.setOnTouchListener(this.touchListener);
    }

    /**
     * Both status lines are set GONE, and only updateStatus makes statusTv visible again, so
     * statusSubtitleTv stays hidden after any later status update.
     */
    public final void showError(Throwable error) {
        ((DialogCentralProgressBinding) getBinding()).viewFlipper.setDisplayedChild(1);
        View statusText = ((DialogCentralProgressBinding) getBinding()).statusTv;
        statusText.setVisibility(View.GONE);
        View statusSubtitleText = ((DialogCentralProgressBinding) getBinding()).statusSubtitleTv;
        statusSubtitleText.setVisibility(View.GONE);
        AppCompatTextView errorText = ((DialogCentralProgressBinding) getBinding()).errorTv;
        String localizedMessage = error.getLocalizedMessage();
        // getLocalizedMessage defaults to getMessage, so an exception built without a message,
        // such as new Exception(), shows R.string.generic_error instead.
        if (localizedMessage == null) {
            localizedMessage = getContext().getString(R.string.generic_error);
        }
        errorText.setText(localizedMessage);
    }

    @Override
    public final ViewBinding createBinding() {
        View root = View.inflate(getContext(), R.layout.dialog_central_progress, this);
        // tracks the id of the view being looked up, for the error message
        int id = R.id.cancel_container;
        LinearLayoutCompat cancelContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.cancel_container);
        if (cancelContainer != null) {
            id = R.id.cancel_tv;
            // cancel_tv, failure_container and submitTV must exist, but they are only checked and
            // not stored in the binding.
            if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.cancel_tv)) != null) {
                id = R.id.error_tv;
                AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.error_tv);
                if (errorText != null) {
                    id = R.id.failure_container;
                    if (((LinearLayoutCompat) ViewBindings.findChildViewById(root, R.id.failure_container)) != null) {
                        id = R.id.go_back_btn;
                        ConstraintLayout goBackButton = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.go_back_btn);
                        if (goBackButton != null) {
                            id = R.id.progress_ring;
                            CircularProgressBar progressRing = (CircularProgressBar) ViewBindings.findChildViewById(root, R.id.progress_ring);
                            if (progressRing != null) {
                                id = R.id.status_subtitle_tv;
                                AppCompatTextView statusSubtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.status_subtitle_tv);
                                if (statusSubtitleText != null) {
                                    id = R.id.status_tv;
                                    AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.status_tv);
                                    if (statusText != null) {
                                        id = R.id.submitTV;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.submitTV)) != null) {
                                            id = R.id.view_flipper;
                                            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(root, R.id.view_flipper);
                                            if (viewFlipper != null) {
                                                // The binding keeps the root plus seven of the ten
                                                // views checked.
                                                return new DialogCentralProgressBinding((ConstraintLayout) root, cancelContainer, errorText, goBackButton, progressRing, statusSubtitleText, statusText, viewFlipper);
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
        // For example, a layout that lacks progress_ring reports R.id.progress_ring, because id
        // was set to that value just before the failed lookup.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Leaves the page and view visibility as they are. newStatus must be a string resource id, or
     * getString throws Resources.NotFoundException. A null progress keeps the ring where it is;
     * otherwise the ring animates to the given value over 250 ms.
     */
    public static void updateStatus(CentralProgressDialog dialog, int newStatus, Float progress) {
        String string = dialog.getContext().getString(newStatus);
        AppCompatTextView statusText = ((DialogCentralProgressBinding) dialog.getBinding()).statusTv;
        DeviceStore.applyText(statusText, null, string, null, 0, 0, 0, 125);
        if (progress != null) {
            CircularProgressBar progressRing = ((DialogCentralProgressBinding) dialog.getBinding()).progressRing;
            progressRing.setProgressWithAnimation(progress, 250L);
        }
    }

    /** Shows the status (a string resource) on the progress page and moves the ring to progress, if given. */
    public final void updateStatus(int newStatus, Float progress) {
        // Flipping back to page 0 and showing statusTv again undoes what showError did. Calling
        // the static form directly after an error would leave the failure page showing.
        DialogCentralProgressBinding binding = (DialogCentralProgressBinding) getBinding();
        binding.viewFlipper.setDisplayedChild(0);
        binding.statusTv.setVisibility(View.VISIBLE);
        updateStatus(this, newStatus, progress);
    }

    /**
     * Passing a null progress changes only the text and leaves the ring untouched.
     */
    public final void updateText(int newStatus) {
        updateStatus(newStatus, null);
    }

    /** Shows the message (a string resource) on the failure page. */
    public final void showError(int message, Float progress) {
        // The resolved string becomes the exception's message, so the generic fallback in
        // showError(Throwable) is not used.
        showError(new Exception(getContext().getString(message)));
    }

    /**
     * parent must be a ConstraintLayout, or the cast throws ClassCastException. The call goes to
     * the inherited static show with null and 4 as the last two arguments.
     */
    public final void show(View parent, boolean lockOtherViews) {
        show(this, (ConstraintLayout) parent, lockOtherViews, null, 4);
    }
}
