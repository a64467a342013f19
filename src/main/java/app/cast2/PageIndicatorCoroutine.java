/*
 * Finishes the display of a rendered document page: the bitmap is shown in the zoomable viewer,
 * written as a JPEG into the cache and passed to the host activity as a cast link, then the page
 * label and arrows are updated. The current page comes from fragment.pickerState as a zero-based
 * index and is compared with totalPages. Afterwards the conversion job is cancelled, the progress
 * dialog dismissed and the shimmer placeholder stopped. create copies the captured fields into a
 * fresh instance for each launch, and invoke runs the body once and always returns Unit.
 */
package app.cast2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.zoomableimageview.ZoomableImageView;

import anim.AnimUtils;
import kotlin.Unit;
import app.bindings.ImageViewerBinding;
import app.bindings.ShimmerBinding;
import checks.Checks;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import app.dialogs.CentralProgressDialog;
import app.remote.core.DocumentAsset;
import callbacks.DragEventHandler;
import app.coroutines.BaseLambda;
import overlay.OverlayView;
import app.keyhandler.CastFileLink;
import app.purchase.ButtonStyle;
import app.remote4.RemoteActivityListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PageIndicatorCoroutine extends BaseLambda implements DragEventHandler {
    public final Bitmap bitmap;
    public final Context context;
    public final DocumentAsset fileAsset;
    /**
     * Page count of the document, used for the label and to tell whether the current page is the
     * last.
     */
    public final int totalPages;
    public final FileCastFragment fragment;

    public PageIndicatorCoroutine(FileCastFragment fileCastFragment, Bitmap bitmap, DocumentAsset documentAsset, int i, Context context, Continuation continuation) {
        // The 2 matches the two arguments invoke receives, the scope and the continuation.
        super(2, continuation);
        this.fragment = fileCastFragment;
        this.bitmap = bitmap;
        this.fileAsset = documentAsset;
        this.totalPages = i;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageIndicatorCoroutine(fragment, bitmap, fileAsset, totalPages, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy is bound to the given continuation so this instance's captured fields are
        // reused unchanged; the body's own result is discarded.
        PageIndicatorCoroutine coroutine = (PageIndicatorCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every coroutine body in this package passes the resume value to this call before doing
        // any work.
        com.bumptech.glide.c_2.I(obj);
        FileCastFragment fileCastFragment = fragment;
        ImageViewerBinding imageViewerBinding = fileCastFragment.binding;
        Bitmap bitmap = this.bitmap;
        if (imageViewerBinding != null) {
            ZoomableImageView zoomableImageView = imageViewerBinding.zoomableImage;
            // The image starts transparent so the fade-in below reveals it only once loaded;
            // flipper child 1 is the image side, while RefreshStatusCoroutine switches back to
            // child 0 during loading.
            zoomableImageView.setAlpha(0.0f);
            imageViewerBinding.imageFlipper.setDisplayedChild(1);
            RequestManager requestManager = Glide.with(zoomableImageView);
            requestManager.load(bitmap).into(zoomableImageView);
            AnimUtils.fadeIn(zoomableImageView, 0L, null, 15);
        }
        RemoteActivityListener host = fileCastFragment.getHostActivity();
        // Without a host activity the page is only displayed locally and nothing is cast.
        if (host != null) {
            // The page shown goes to the TV as a JPEG in the cache (cast/<name>_<page>.jpg).
            File page = new File(context.getCacheDir(), "cast/" + new File(fileAsset.fullNameWithExtension).getName() + "_" + (fileCastFragment.pickerState + 1) + ".jpg");
            // Creates the cast directory on first use; the result is not checked, so a failure
            // shows up as an IOException when the stream opens.
            page.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(page)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The link is attached only if the stream opened and compress returned; an
                // IOException is printed and the page is shown without being cast.
                host.attach(new CastFileLink(fileAsset, Uri.fromFile(page).toString()), ButtonStyle.NORMAL_BUTTON, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int totalPages = this.totalPages;
        int i = fileCastFragment.pickerState;
        Context context = this.context;
        Checks.checkNotNullParameter(context, "context");
        ImageViewerBinding imageViewerBinding2 = fileCastFragment.binding;
        if (imageViewerBinding2 != null) {
            // The label is one-based: pickerState 0 with totalPages 5 gives "Page 1 [of 5]".
            String valueOf = String.valueOf(i + 1);
            int dimensionPixelSize = fileCastFragment.getResources().getDimensionPixelSize(R.dimen.cast_file_page_navigation_text_size);
            Typeface font = ResourcesCompat.getFont(context, R.font.satoshi_medium);
            Checks.checkNotNull(font);
            int color = ContextCompat.getColor(context, R.color.color999CA0BDBDBD);
            int color2 = ContextCompat.getColor(context, R.color.color333333White);
            String str = "Page " + valueOf + " [of " + totalPages + ']';
            AppCompatTextView appCompatTextView = imageViewerBinding2.currentPageTv;
            Checks.checkNotNullExpressionValue(appCompatTextView, "binding.currentPageTv");
            // The label goes to a styling helper with one font and two colours for the text, plus
            // the text size.
            com.bumptech.glide.f_2.s0(appCompatTextView, str, font, color2, font, color, dimensionPixelSize, 0, 192);
            // Hide the forward control on the last page
            ImageViewerBinding imageViewerBinding3 = fileCastFragment.binding;
            View primaryImage;
            if (imageViewerBinding3 != null) {
                primaryImage = imageViewerBinding3.primaryImage;
            } else {
                primaryImage = null;
            }
            if (primaryImage != null) {
                // 4 is View.INVISIBLE, which keeps the arrow's layout space; with totalPages 5 the
                // forward arrow hides at i 4, and with totalPages 1 or 0 it hides already on page
                // 0.
                primaryImage.setVisibility(totalPages - 1 <= i ? 4 : 0);
            }
            // Hide the back control on the first page
            ImageViewerBinding imageViewerBinding4 = fileCastFragment.binding;
            View secondaryImage;
            if (imageViewerBinding4 != null) {
                secondaryImage = imageViewerBinding4.secondaryImage;
            } else {
                secondaryImage = null;
            }
            if (secondaryImage != null) {
                secondaryImage.setVisibility(i == 0 ? 4 : 0);
            }
            ConstraintLayout pageNavigationContainer = imageViewerBinding2.pageNavigationContainer;
            Checks.checkNotNullExpressionValue(pageNavigationContainer, "binding.pageNavigationContainer");
            AnimUtils.fadeIn(pageNavigationContainer, 500L, null, 14);
        }
        Job conversionJob = fileCastFragment.conversionJob;
        if (conversionJob != null) {
            // A job left from an earlier conversion is cancelled once a page is on screen;
            // cancelling a job that has already completed has no effect.
            conversionJob.cancel(null);
        }
        CentralProgressDialog progressDialog = fileCastFragment.getProgressDialog();
        if (progressDialog != null) {
            OverlayView.dismiss(progressDialog, true, null, 2);
        }
        ImageViewerBinding imageViewerBinding5 = fileCastFragment.binding;
        if (imageViewerBinding5 != null) {
            ShimmerBinding shimmerBinding = imageViewerBinding5.includedBinding;
            if (shimmerBinding != null) {
                // Each level is null-checked because the binding and its included shimmer may be
                // gone when the coroutine runs.
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) shimmerBinding.rootGroup;
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.stopShimmer();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
