/*
 * Holds the views of one music list row, handed in already found, so a list adapter can reach them
 * by field. The constructor stores each view once under its layout name, then points selectArea,
 * titleText and downloadProgress at the same objects as lady, titleTv and progressRing. Both sets
 * of names therefore always reach one view, and a change made through either shows on the same
 * row. getRoot returns the row's top ConstraintLayout.
 */
package app.bindings;

import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/** Binding of music_track_list_item (one row of the music list). */
public final class MusicTrackListItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView actionIv;
    public final ConstraintLayout cancelContainer;
    public final ConstraintLayout lady;
    public final CircularProgressBar progressRing;
    public final AppCompatImageView selectedIv;
    public final AppCompatTextView titleTv;
    public final ViewFlipper viewFlipper;
    // The names the music list uses for the same views.
    public final ConstraintLayout selectArea;
    public final AppCompatTextView titleText;
    public final CircularProgressBar downloadProgress;

    public MusicTrackListItemBinding(ConstraintLayout root, AppCompatImageView actionIv, ConstraintLayout cancelContainer,
            ConstraintLayout lady, CircularProgressBar progressRing, AppCompatImageView selectedIv,
            AppCompatTextView titleTv, ViewFlipper viewFlipper) {
        this.root = root;
        this.actionIv = actionIv;
        this.cancelContainer = cancelContainer;
        this.lady = lady;
        this.progressRing = progressRing;
        this.selectedIv = selectedIv;
        this.titleTv = titleTv;
        this.viewFlipper = viewFlipper;
        // The aliases copy references, not views, so nothing is looked up or created twice.
        selectArea = lady;
        titleText = titleTv;
        downloadProgress = progressRing;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
