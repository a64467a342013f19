/*
 * Holds the track preview player's views, supplied by the caller, under their layout names and
 * under the names the player code uses. The constructor maps each alias to an existing view.
 * positionText and timeText both point to timestampPassedTv, and titleText to trackTv. seekBar and
 * progressBar both point to timestampSeekBar, and playButton to statusContainerIv.
 */
package app.bindings;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.addtomodulesssss.views.RoundImageView;

/** Binding of music_track_preview_view (the track preview player). */
public final class TrackPreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView fullTimestampTv;
    public final RoundImageView statusContainerIv;
    public final AppCompatTextView timestampPassedTv;
    public final AppCompatSeekBar timestampSeekBar;
    public final AppCompatTextView trackTv;
    // The names the player uses for the same views.
    public final AppCompatTextView positionText, timeText, titleText;
    public final AppCompatSeekBar seekBar, progressBar;
    public final RoundImageView playButton;

    public TrackPreviewBinding(ConstraintLayout root, AppCompatTextView fullTimestampTv, RoundImageView statusContainerIv,
            AppCompatTextView timestampPassedTv, AppCompatSeekBar timestampSeekBar, AppCompatTextView trackTv) {
        this.root = root;
        this.fullTimestampTv = fullTimestampTv;
        this.statusContainerIv = statusContainerIv;
        this.timestampPassedTv = timestampPassedTv;
        this.timestampSeekBar = timestampSeekBar;
        this.trackTv = trackTv;
        // Each alias copies a reference, so writing the elapsed time through positionText or
        // timeText changes one label, and moving seekBar moves progressBar too.
        positionText = timestampPassedTv;
        timeText = timestampPassedTv;
        titleText = trackTv;
        seekBar = timestampSeekBar;
        progressBar = timestampSeekBar;
        playButton = statusContainerIv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
