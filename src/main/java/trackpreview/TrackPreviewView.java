/*
 * Builds a fixed-height music track preview row. The constructor inflates a layout into this
 * ConstraintLayout, collects its five children into a TrackPreviewBinding and wires a seek bar
 * listener and a touch listener on the status image. setTotalSeconds writes the total time label
 * and sets the seek bar range, restartTimer clears the elapsed label and progress, and
 * showPauseIcon swaps the status image. All three go through binding, which the constructor either
 * sets before returning or throws. formatTime turns seconds into the mm:ss text used by both
 * labels.
 */
package trackpreview;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.bindings.TrackPreviewBinding;
import app.color.ClickAlphaTouchListener;
import app.slideshow.settings.SeekBarListener;
import intrinsics.Checks;
import com.bravovik.remoteforrca.R;
import com.bravovik.remoteforrca.addtomodulesssss.views.RoundImageView;
import ui.actions.ActionDispatcher;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackPreviewView extends ConstraintLayout {
    public TrackPreviewBinding binding;
    /**
     * Nullable and left unset by the constructor; it stays null until setCallback is called.
     */
    @Nullable
    public ListAdapter callback;
    public boolean dragging;

    public TrackPreviewView(@NotNull Context context) {
        super(context);
        View view = View.inflate(this.getContext(), R.layout.music_track_preview_view, this);
        // id of the child view being looked up, reported if it is missing
        int missingId = R.id.full_timestamp_tv;
        // Each lookup is nested inside the previous one's success, so the first absent view stops
        // the chain while missingId still names it.
        AppCompatTextView fullTimestampTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.full_timestamp_tv);
        if (fullTimestampTv != null) {
            missingId = R.id.status_container_iv;
            RoundImageView statusContainerIv = (RoundImageView) ViewBindings.findChildViewById(view, R.id.status_container_iv);
            if (statusContainerIv != null) {
                missingId = R.id.timestamp_passed_tv;
                AppCompatTextView timestampPassedTv = (AppCompatTextView) ViewBindings.findChildViewById(view,
                        R.id.timestamp_passed_tv);
                if (timestampPassedTv != null) {
                    missingId = R.id.timestamp_seek_bar;
                    AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(view,
                            R.id.timestamp_seek_bar);
                    if (seekBar != null) {
                        missingId = R.id.track_tv;
                        AppCompatTextView trackTv = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.track_tv);
                        if (trackTv != null) {
                            this.binding = new TrackPreviewBinding((ConstraintLayout) view, fullTimestampTv,
                                    statusContainerIv, timestampPassedTv, seekBar, trackTv);
                            ClickAlphaTouchListener onTouch = new ClickAlphaTouchListener(new ActionDispatcher(this, 9), 0.0F, 6);
                            this.setTag(Integer.valueOf(99123));
                            // LayoutParams take pixels, so the row is full width and 250 px tall
                            // regardless of screen density.
                            this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 250));
                            this.binding.timestampSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
                            this.binding.statusContainerIv.setOnTouchListener(onTouch);
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified entry name used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Splits seconds into zero-padded two-digit minute and second fields. 125 gives 02:05, and
     * 3600 gives 60:00 since hours are not split out. -5 gives 00:-5 because Java's remainder
     * keeps the sign.
     */
    public static String formatTime(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String formatted = String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
        Checks.checkNotNullExpressionValue(formatted, "format(format, *args)");
        return formatted;
    }

    public final void setTotalSeconds(int totalSeconds) {
        this.binding.fullTimestampTv.setText(TrackPreviewView.formatTime(totalSeconds));
        // The seek bar range equals the length in seconds, so each progress step is one second and
        // progress 0 is the start.
        this.binding.timestampSeekBar.setMax(totalSeconds);
    }

    public final void showPauseIcon() {
        // Glide.with(this) ties the request to the lifecycle of the screen that hosts this view.
        com.bumptech.glide.Glide.with(this).load(R.drawable.track_preview_pause).into(this.binding.statusContainerIv);
        this.binding.statusContainerIv.setTag(Integer.valueOf(3));
    }

    @NotNull
    public final TrackPreviewBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull TrackPreviewBinding trackPreviewView) {
        Checks.checkNotNullParameter(trackPreviewView, "<set-?>");
        this.binding = trackPreviewView;
    }

    @Nullable
    public final ListAdapter getCallback() {
        return this.callback;
    }

    public final void setCallback(@Nullable ListAdapter listAdapter) {
        this.callback = listAdapter;
    }

    /** A new track starts at 00:00. */
    public final void restartTimer() {
        // Only elapsed time is reset; the total label and the seek bar maximum set by
        // setTotalSeconds stay as they were.
        this.binding.timestampPassedTv.setText(TrackPreviewView.formatTime(0));
        this.binding.timestampSeekBar.setProgress(0);
    }
}
