/*
 * Builds the central progress dialog, which opens on the first build status, attaches its cancel
 * button to a fragment action and shows it over the fragment's root layout. Nothing is shown when
 * the fragment has no context or no binding.
 */
package app.slideshow;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;

import com.bravovik.remoteforrca.R;

import kotlin.coroutines.Continuation;

import databinding.CastSlideshowBinding;

import app.dialogs.CentralProgressDialog;

import handlers.DragEventHandler;

import app.coroutines.BaseLambda;

import overlay.OverlayView;

import ui.DeviceStore;

public final class ShowBuildDialogJob extends BaseLambda implements DragEventHandler {
    public final CastSlideshowFragment $viewModel;

    public ShowBuildDialogJob(CastSlideshowFragment castSlideshowFragment, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = castSlideshowFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowBuildDialogJob(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowBuildDialogJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.c_2.I(obj);
        final CastSlideshowFragment viewModel = this.$viewModel;
        final Context context = viewModel.getContext();
        // A detached fragment has no context to build the dialog with.
        if (context == null) {
            return Unit.INSTANCE;
        }
        CastSlideshowBinding binding = viewModel.binding;
        if (binding != null) {
            final ConstraintLayout container = binding.root;
            if (container != null) {
                // Starts on the first status string, the same one ProgressUpdateJob shows for
                // progress under 0.1.
                CentralProgressDialog dialog = DeviceStore.createProgressDialog(context, Integer.valueOf(R.string.slideshow_muxing_build_status_1));
                // The cancel button runs a SlideshowFragmentAction made with this fragment and the
                // value 4.
                dialog.setUserOnCancelBtnClick(new SlideshowFragmentAction(viewModel, 4));
                // Displayed over the root ConstraintLayout of the slideshow screen.
                OverlayView.show(dialog, container, true, null, 4);
            }
        }
        return Unit.INSTANCE;
    }
}
