/*
 * Drives the processing of a picked video for casting, and the progress dialog around it. load
 * opens the video and hands its file descriptor and a target path to the controller of a
 * CameraSession, which is built with this presenter as its listener. Back press, onComplete and
 * userCancel all lead to finishLoading, which locks the camera overlay and dismisses the dialog.
 * handleDownloadedFile accepts a file only when it matches the asset's storage path, renames it,
 * dismisses the dialog and attaches a cast link to the host activity. All dialog changes are
 * posted as coroutines on the main dispatcher in the fragment's lifecycle scope.
 */
package app.asset;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import launcher.AnimUtils;

import ui.image.CastController;
import ui.image.CastMediaListener;

import app.checks.Checks;

import app.dialogs.CentralProgressDialog;

import app.keyhandler.CastPlaybackButton;
import app.keyhandler.CastVideoLink;

import app.media.preview.CastMediaPreviewFragment;

import app.playback.PlaybackAction;

import app.purchase.ButtonStyle;

import app.remote.core.BaseRemoteFragment;
import app.remote.core.MediaAsset;
import app.remote.core.VideoAsset;

import app.remote4.RemoteActivityListener;

import app.storage.MediaFileStorage;

import app.text.StringExtensions;

import camera.CameraSession;
import camera.ProcessorListener;
import camera.host.CameraHost;
import camera.host.CameraOverlay;

import java.io.File;

public final class AssetViewPresenter implements CastController, ProcessorListener {
    /**
     * Built in the constructor with this presenter as its listener. finishLoading reaches the
     * camera overlay through its controller, and load starts capture through the same controller.
     */
    public final CameraSession assetBinding;
    /**
     * Several methods cast this to BaseRemoteFragment and CastMediaPreviewFragment, so a non-null
     * view must be both or a ClassCastException follows. When it is null, the methods that use it
     * return without acting.
     */
    public final CastMediaListener view;
    
    public AssetViewPresenter(final CastMediaListener view) {
        this.view = view;
        this.assetBinding = new CameraSession(this);
    }
    
    /**
     * Attaches a CastPlaybackButton for the action in the normal button style, and does nothing
     * when the fragment has no host activity.
     */
    public static final void attachPlaybackButton(final CastMediaPreviewFragment castMediaPreviewFragment, final PlaybackAction playbackAction) {
        final RemoteActivityListener hostActivity = castMediaPreviewFragment.getHostActivity();
        if (hostActivity != null) {
            hostActivity.attach(new CastPlaybackButton(playbackAction), ButtonStyle.NORMAL_BUTTON, null);
        }
    }
    
    @Override
    public final boolean onBackPressed() {
        // Returns false only when a progress dialog exists, after scheduling its dismissal through
        // finishLoading(true). With no view or no dialog it returns true and does nothing else.
        boolean result = true;
        final CastMediaListener view = this.view;
        if (view != null && ((BaseRemoteFragment)view).getProgressDialog() != null) {
            this.finishLoading(true);
            result = false;
        }
        return result;
    }
    
    @Override
    public final void onComplete() {
        this.finishLoading(true);
    }
    
    /**
     * Sets locked on the camera overlay when both the camera host and its overlay exist, then lets
     * b decide whether launchReload also dismisses the dialog. Every caller in this class passes
     * true.
     */
    public final void finishLoading(final boolean b) {
        final CameraHost cameraHost = this.assetBinding.controller.camera;
        if (cameraHost != null) {
            final CameraOverlay overlay = cameraHost.overlay;
            if (overlay != null) {
                overlay.locked = true;
            }
        }
        if (b) {
            this.launchReload();
        }
    }
    
    public final void handleDownloadedFile(final File file) {
        final CastMediaListener view = this.view;
        if (view == null) {
            return;
        }
        final Context context = view.getContext();
        if (context == null) {
            return;
        }
        final MediaAsset currentMedia = ((CastMediaPreviewFragment)view).getMediaAsset();
        if (currentMedia == null) {
            return;
        }
        if (!(currentMedia instanceof VideoAsset)) {
            return;
        }
        // The rename is tried first. renameTo returns false on failure, leaving renamedFile2 null,
        // and that ends in reportError below once the path check has passed.
        final String name = file.getName();
        Checks.checkNotNullExpressionValue(name, "inName");
        final File renamedFile = new File(file.getParent(), StringExtensions.replace(name, "_processing", "_transcoded"));
        File renamedFile2;
        if (file.renameTo(renamedFile)) {
            renamedFile2 = renamedFile;
        }
        else {
            renamedFile2 = null;
        }
        final VideoAsset videoAsset = (VideoAsset)currentMedia;
        final String relativePath = MediaFileStorage.relativePathOf(videoAsset);
        Checks.checkNotNullParameter(relativePath, "relativePath");
        final File storedFile = new File(context.getFilesDir(), relativePath);
        final File parentFile = storedFile.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        final File resolvedFile = MediaFileStorage.resolveFile(context, videoAsset);
        // Only a file equal to the filesDir path or to MediaFileStorage.resolveFile's path for the
        // current video gets past this check. The comparison uses the original file, not the
        // renamed one.
        if (!Checks.areEqual(storedFile, file) && !Checks.areEqual(resolvedFile, file)) {
            return;
        }
        if (renamedFile2 != null) {
            this.launchReload();
            final Uri fromFile = Uri.fromFile(renamedFile2);
            Checks.checkNotNullExpressionValue(fromFile, "fromFile(this)");
            verifyAsset(context, fromFile, videoAsset, view);
        }
        else {
            this.reportError(new Exception("Error: unexpected file rename change (34)"));
        }
    }
    
    /**
     * Posts ReloadAssetCoroutine on the main dispatcher; that coroutine dismisses the dialog.
     * Nothing is posted when the view, its dialog or the lifecycle scope is missing.
     */
    public final void launchReload() {
        final CastMediaListener view = this.view;
        if (view != null) {
            final CentralProgressDialog progressDialog = ((BaseRemoteFragment)view).getProgressDialog();
            if (progressDialog != null) {
                final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((CastMediaPreviewFragment)view);
                if (lifecycleScope != null) {
                    AnimUtils.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), new ReloadAssetCoroutine(progressDialog, null), 2);
                }
            }
        }
    }
    
    /**
     * The message is always printed to standard output. The dialog shows the error only when the
     * view, the dialog and the scope all exist.
     */
    public final void reportError(final Exception ex) {
        final String localizedMessage = ex.getLocalizedMessage();
        System.out.println((Object)localizedMessage);
        final CastMediaListener view = this.view;
        if (view != null) {
            final CentralProgressDialog progressDialog = ((BaseRemoteFragment)view).getProgressDialog();
            if (progressDialog != null) {
                final LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope((CastMediaPreviewFragment)view);
                if (lifecycleScope != null) {
                    AnimUtils.launch(lifecycleScope, kotlinx.coroutines.Dispatchers.getMain(), new ReportErrorCoroutine(progressDialog, ex, null), 2);
                }
            }
        }
    }
    
    @Override
    public final void tintAsset(final ImageView imageView, final MediaAsset mediaAsset) {
        Checks.checkNotNullParameter(imageView, "imageView");
        Checks.checkNotNullParameter(mediaAsset, "asset");
        // 255 * 0.65f is about 165.75, which truncates to 165. The multiply filter then scales
        // each colour channel by 165/255, about 0.65, and keeps alpha unchanged because the
        // filter's alpha is 255.
        final int level = (int)(255 * 0.65f);
        imageView.setColorFilter(new PorterDuffColorFilter(Color.argb(255, level, level, level), PorterDuff.Mode.MULTIPLY));
    }
    
    public static final void verifyAsset(final Context context, final Uri uri, final VideoAsset videoAsset, final CastMediaListener castMediaListener) {
        // The listener must be a BaseRemoteFragment, and the link is attached only when a host
        // activity exists.
        final BaseRemoteFragment baseRemoteFragment = (BaseRemoteFragment)castMediaListener;
        if (baseRemoteFragment.getHostActivity() == null) {
            return;
        }
        // the processed file goes to the TV
        baseRemoteFragment.getHostActivity().attach(new CastVideoLink(videoAsset, uri.toString()), ButtonStyle.NORMAL_BUTTON, null);
    }

    // Whether the TV plays the cast video (the play button's state).
    public boolean playing;

    public final void setPlaying(final boolean playing) {
        this.playing = playing;
    }

    /** The progress dialog's cancel: the processing stops. */
    public final void userCancel() {
        // Takes the same path as onComplete: finishLoading(true) locks the overlay and schedules
        // the dialog's dismissal.
        this.finishLoading(true);
    }

    /** Processes the picked video for casting into filesDir (MediaFileStorage); the result comes to handleDownloadedFile. */
    public final void load(final Context context, final VideoAsset videoAsset) {
        try {
            // Opens the asset's URI string read-only through the content resolver. A null
            // descriptor and an IOException both go to reportError, so capture never starts.
            final android.os.ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(Uri.parse(videoAsset.uriString), "r");
            if (descriptor == null) {
                this.reportError(new Exception("Error: the video cannot be read"));
                return;
            }
            // The output path comes from MediaFileStorage.resolveFile, which is one of the two
            // paths handleDownloadedFile accepts. Its parent directories are created before
            // capture starts.
            final File output = MediaFileStorage.resolveFile(context, videoAsset);
            output.getParentFile().mkdirs();
            this.assetBinding.controller.startCapture(descriptor.getFileDescriptor(), output.getPath());
        } catch (java.io.IOException e) {
            this.reportError(e);
        }
    }
}
