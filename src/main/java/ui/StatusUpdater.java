/*
 * Runnable that applies one status update to the views of a Completion. All inputs are captured in
 * the constructor, so the update can be built now and run later. When it runs, it sets the status
 * text, converts a dimension resource to the text size, sets the text color from a color resource,
 * and then shows or hides the progress bar according to animate. Finally it fades the status text
 * in, whatever animate is.
 */
package ui;

import android.content.res.Resources;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import anim.AnimUtils;

import bindings.StatusBinding;

import checks.Checks;

public final class StatusUpdater implements Runnable {
    public final boolean animate;
    public final int colorRes;
    public final Completion completion;
    public final String status;
    public final int textSizeRes;

    public StatusUpdater(Completion completion, String status, int textSizeRes, int colorRes, boolean animate) {
        this.completion = completion;
        this.status = status;
        this.textSizeRes = textSizeRes;
        this.colorRes = colorRes;
        this.animate = animate;
    }

    public final void run() {
        Completion completion = this.completion;
        Checks.checkParameterNotNull(completion, "this$0");
        String str = this.status;
        Checks.checkParameterNotNull(str, "$newStatus");
        ((StatusBinding) completion.getBinding()).statusTv.setText(str);
        TextView textView = ((StatusBinding) completion.getBinding()).statusTv;
        Resources resources = completion.getResources();
        // For example, a 28 px dimension with scaledDensity 2.0 gives setTextSize(14), which
        // TextView reads as 14 sp.
        Checks.checkExpressionNotNull(resources, "resources");
        // The dimension is in pixels; divide by scaledDensity to get sp
        textView.setTextSize(resources.getDimension(this.textSizeRes) / resources.getDisplayMetrics().scaledDensity);
        ((StatusBinding) completion.getBinding()).statusTv.setTextColor(ContextCompat.getColor(completion.getContext(), this.colorRes));
        // The bar fades in only when animate is true and its alpha is exactly 0, so a bar that is
        // already partly or fully visible is not faded again.
        if (this.animate && ((StatusBinding) completion.getBinding()).statusPb.getAlpha() == 0.0f) {
            ProgressBar progressBar = ((StatusBinding) completion.getBinding()).statusPb;
            Checks.checkExpressionNotNull(progressBar, "binding.statusPb");
            AnimUtils.fadeIn(progressBar, 0L, null, 15);
        } else if (!this.animate && ((StatusBinding) completion.getBinding()).statusPb.getAlpha() != 0.0f) {
            // This branch runs when animate is false and the bar has any opacity left, so a bar
            // already at alpha 0 is left alone.
            ProgressBar progressBar2 = ((StatusBinding) completion.getBinding()).statusPb;
            Checks.checkExpressionNotNull(progressBar2, "binding.statusPb");
            AnimUtils.fadeOut(0, 7, 0L, progressBar2, null);
        }
        // The text fade-in runs on every update, including when the progress bar is unchanged.
        AppCompatTextView appCompatTextView = ((StatusBinding) completion.getBinding()).statusTv;
        Checks.checkExpressionNotNull(appCompatTextView, "binding.statusTv");
        AnimUtils.fadeIn(appCompatTextView, 200L, null, 14);
    }
}
