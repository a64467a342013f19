/*
 * Inflates the slideshow settings screen and finds its toolbar, its photo-duration seek bar with
 * the min and max labels, the music and resolution rows and the create button. inflate forwards
 * the parent and attach flag to LayoutInflater, and the private constructor casts whatever comes
 * back to ConstraintLayout. With attach true, that returned view is the parent, so the parent must
 * then be a ConstraintLayout.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of fragment_slideshow_settings (the slideshow settings screen). */
public final class SlideshowSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final AppCompatImageView sculptureIv;
    public final AppCompatSeekBar photoDurationSeekBar;
    public final AppCompatTextView durationMinTv, durationMaxTv;
    public final ConstraintLayout musicContainerView, resolutionContainerView;
    public final AppCompatTextView musicSelectTv, resolutionSelectTv, createSlideshowBtn;
    // The name the music list uses for the music label.
    public final AppCompatTextView chosenMusicText;

    private SlideshowSettingsBinding(View v) {
        // The cast throws ClassCastException if the view is another type.
        root = (ConstraintLayout) v;
        toolbar = v.findViewById(R.id.toolbar);
        sculptureIv = v.findViewById(R.id.sculpture_iv);
        photoDurationSeekBar = v.findViewById(R.id.photo_duration_seek_bar);
        durationMinTv = v.findViewById(R.id.duration_min_tv);
        durationMaxTv = v.findViewById(R.id.duration_max_tv);
        musicContainerView = v.findViewById(R.id.music_container_view);
        resolutionContainerView = v.findViewById(R.id.resolution_container_view);
        musicSelectTv = v.findViewById(R.id.music_select_tv);
        resolutionSelectTv = v.findViewById(R.id.resolution_select_tv);
        createSlideshowBtn = v.findViewById(R.id.create_slideshow_btn);
        // chosenMusicText is the same view as musicSelectTv, so setting the chosen track's name
        // through either field changes the one label on screen.
        chosenMusicText = musicSelectTv;
    }

    public static SlideshowSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new SlideshowSettingsBinding(inflater.inflate(R.layout.fragment_slideshow_settings, parent, attach));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
