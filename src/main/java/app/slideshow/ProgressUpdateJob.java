/*
 * Turns a build progress fraction into a status text and a progress value on the fragment's
 * progress dialog. It does nothing when no dialog exists.
 */
package app.slideshow;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;

import com.bravovik.remoteforrca.R;

import kotlin.coroutines.Continuation;

import app.bindings.DialogCentralProgressBinding;

import app.dialogs.CentralProgressDialog;

import handlers.DragEventHandler;

import app.coroutines.BaseLambda;

import ui.DeviceStore;

public final class ProgressUpdateJob extends BaseLambda implements DragEventHandler {
    /**
     * Value compared against thresholds from 0.1 up to 1.0.
     */
    public final float $progress;
    public final CastSlideshowFragment $viewModel;

    public ProgressUpdateJob(float f, CastSlideshowFragment castSlideshowFragment, Continuation continuation) {
        super(2, continuation);
        this.$progress = f;
        this.$viewModel = castSlideshowFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProgressUpdateJob(this.$progress, this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ((ProgressUpdateJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);
        float progress = this.$progress;
        // Picks the first threshold the value is under. For example, 0.42 fails 0.1, 0.2 and 0.3
        // but is under 0.5, giving status 4. Negatives give status 1 and exactly 1.0 gives status
        // 7. Anything above 1.0, or NaN, where every comparison is false, gives the default
        // status.
        final int newStatus = progress < 0.1f ? R.string.slideshow_muxing_build_status_1 : progress < 0.2f ? R.string.slideshow_muxing_build_status_2 : progress < 0.3f ? R.string.slideshow_muxing_build_status_3 : progress < 0.5f ? R.string.slideshow_muxing_build_status_4 : progress < 0.6f ? R.string.slideshow_muxing_build_status_5 : progress < 0.75f ? R.string.slideshow_muxing_build_status_6 : progress <= 1.0f ? R.string.slideshow_muxing_build_status_7 : R.string.default_status;
        final CentralProgressDialog dialog = this.$viewModel.getProgressDialog();
        if (dialog != null) {
            Float progressValue = Float.valueOf(progress);
            String string = dialog.getContext().getString(newStatus);
            AppCompatTextView appCompatTextView = ((DialogCentralProgressBinding) dialog.getBinding()).statusTv;
            // The status text is looked up through the dialog's own context, and the raw fraction,
            // not a percentage, goes to the progress view.
            DeviceStore.updateText(appCompatTextView, null, string, null, 0, 0, 0, 125);
            ((DialogCentralProgressBinding) dialog.getBinding()).progressView.setProgress(progressValue);
        }
        return Unit.INSTANCE;
    }
}
