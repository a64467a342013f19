/*
 * Runnable that changes the search dialog's state in two steps, chosen by mode. Mode 0 fades the
 * dialog root out and hands a new mode 1 instance to AnimUtils.fadeOut. Any other mode sets the
 * try-now title, shows the button, hides the animation and fades the root back in.
 * CentralIrInputDialog.animateIn posts the mode 0 step.
 */
package app.dialogs;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.remoteforrca.R;

import anim.AnimUtils;
import app.bindings.DialogIrSearchBinding;
import views.DeviceStore;

public final class DialogDelayedAction implements Runnable {

    /**
     * Only 0 is special; every other value takes the default branch.
     */
    public final int mode;
    public final CentralIrInputDialog dialog;

    public DialogDelayedAction(CentralIrInputDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        CentralIrInputDialog dialog = this.dialog;
        switch (this.mode) {
            case 0: {
                // fade the dialog out, then come back in the "try now" state
                ConstraintLayout constraintLayout = ((DialogIrSearchBinding) dialog.getBinding()).root;
                AnimUtils.fadeOut(0, 5, 0L, constraintLayout, new DialogDelayedAction(dialog, 1));
                return;
            }
            default: {
                AppCompatTextView titleText = ((DialogIrSearchBinding) dialog.getBinding()).titleTV;
                DeviceStore.applyText(titleText, R.string.dialog_input_search_title_try_now, null, null, 0, 0, 0, 126);
                ((DialogIrSearchBinding) dialog.getBinding()).btn.setVisibility(View.VISIBLE);
                ((DialogIrSearchBinding) dialog.getBinding()).animationIV.setVisibility(View.GONE);
                ConstraintLayout constraintLayout = ((DialogIrSearchBinding) dialog.getBinding()).root;
                AnimUtils.fadeIn(constraintLayout, 0L, null, 15);
                return;
            }
        }
    }
}
