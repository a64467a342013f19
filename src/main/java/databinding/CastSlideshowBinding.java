/*
 * Looks up every view of the cast slideshow layout once, in the constructor, and keeps each in a
 * final field. The root must be a ConstraintLayout or its cast throws; an id absent from the
 * layout leaves its field null rather than failing here.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of fragment_cast_slideshow (the built slideshow: preview, playback, volume, download). */
public class CastSlideshowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final AppCompatImageView previewIv;
    public final AppCompatImageView playbackRewBtn, playbackFfBtn;
    /**
     * The play control is typed as a ConstraintLayout, unlike the image buttons beside it.
     */
    public final ConstraintLayout playbackPlayBtn;
    public final AppCompatImageView vcrPlayIv;
    public final ConstraintLayout volumeContainer;
    public final AppCompatImageView volDownIV, volUpIv;
    public final ConstraintLayout downloadContainer;
    public final AppCompatTextView downloadTv;
    public final AppCompatImageView downloadIv;
    public final ProgressBar downloadProgressBar;

    /**
     * Protected, so instances come only from subclasses or from this package.
     */
    protected CastSlideshowBinding(View v) {
        root = (ConstraintLayout) v;
        // findViewById is generic, so each result is cast to its field's type, and a view of
        // another class under that id throws ClassCastException during construction.
        toolbar = v.findViewById(R.id.toolbar);
        previewIv = v.findViewById(R.id.preview_iv);
        playbackRewBtn = v.findViewById(R.id.playback_rew_btn);
        playbackFfBtn = v.findViewById(R.id.playback_ff_btn);
        playbackPlayBtn = v.findViewById(R.id.playback_play_btn);
        vcrPlayIv = v.findViewById(R.id.vcr_play_iv);
        volumeContainer = v.findViewById(R.id.volume_container);
        volDownIV = v.findViewById(R.id.vol_down_iv);
        volUpIv = v.findViewById(R.id.vol_up_iv);
        downloadContainer = v.findViewById(R.id.download_container);
        downloadTv = v.findViewById(R.id.download_tv);
        downloadIv = v.findViewById(R.id.download_iv);
        downloadProgressBar = v.findViewById(R.id.download_progress_bar);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
