/*
 * Restarts loading of the fragment's current document. A cancelable progress dialog is shown over
 * the right-hand layout when the fragment has a context and a binding, the subtitle is set to the
 * asset's date, and loadAndConvert is called. Page navigation is then hidden and the viewer
 * flipped back to child 0, which PageIndicatorCoroutine reverses when the page is ready. fileAsset
 * must be set before this runs.
 */
package app.cast2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravovik.remoteforrca.R;

import kotlin.Unit;
import app.bindings.ImageViewerBinding;
import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import devices.DeviceStore;
import app.dialogs.CentralProgressDialog;
import app.remote.core.DocumentAsset;
import callbacks.DragEventHandler;
import app.coroutines.BaseLambda;
import overlay.OverlayView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RefreshStatusCoroutine extends BaseLambda implements DragEventHandler {
    public final FileCastFragment fragment;

    public RefreshStatusCoroutine(FileCastFragment fileCastFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fileCastFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshStatusCoroutine(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body's result is discarded and Unit returned.
        RefreshStatusCoroutine coroutine = (RefreshStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ConstraintLayout constraintLayout;
        com.bumptech.glide.c_2.I(obj);
        FileCastFragment fileCastFragment = fragment;
        Context context = fileCastFragment.getContext();
        if (context != null) {
            ImageViewerBinding imageViewerBinding = fileCastFragment.binding;
            if (!(imageViewerBinding == null || (constraintLayout = imageViewerBinding.rightLayout) == null)) {
                // Without a context or a right layout the dialog is skipped, but loading below
                // still proceeds.
                CentralProgressDialog progressDialog = DeviceStore.createProgressDialog(context, R.string.startup_status_initializing);
                // The dialog's cancel button gets a CounterClickListener for this fragment with id
                // 2.
                progressDialog.setUserOnCancelBtnClick(new CounterClickListener(fileCastFragment, 2));
                OverlayView.show(progressDialog, constraintLayout, true, null, 4);
            }
        }
        DocumentAsset asset = fileCastFragment.fileAsset;
        // A null fileAsset fails here, before any loading starts.
        Checks.checkNotNull(asset);
        fileCastFragment.showLoadingProgress();
        Date date = asset.date;
        if (date != null) {
            // Day, full month name in the default locale and 24-hour time, with no year.
            String format = new SimpleDateFormat("dd MMMM HH:mm", Locale.getDefault()).format(date);
            ImageViewerBinding imageViewerBinding2 = fileCastFragment.binding;
            TextView subtitleText;
            if (!(imageViewerBinding2 == null || (subtitleText = imageViewerBinding2.subtitleText) == null)) {
                subtitleText.setText(format);
            }
        }
        fileCastFragment.loadAndConvert(asset);
        ImageViewerBinding imageViewerBinding3 = fileCastFragment.binding;
        View pageNavigationContainer;
        if (!(imageViewerBinding3 == null || (pageNavigationContainer = imageViewerBinding3.pageNavigationContainer) == null)) {
            // GONE removes the navigation from layout until PageIndicatorCoroutine fades it back
            // in with the new label.
            pageNavigationContainer.setVisibility(View.GONE);
        }
        ImageViewerBinding imageViewerBinding4 = fileCastFragment.binding;
        ViewAnimator imageFlipper;
        if (!(imageViewerBinding4 == null || (imageFlipper = imageViewerBinding4.imageFlipper) == null)) {
            imageFlipper.setDisplayedChild(0);
        }
        return Unit.INSTANCE;
    }
}
