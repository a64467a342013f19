/*
 * Inflates the Media tab's layout and looks up its d-pad, playback, navigation and volume views
 * once, keeping them in final fields. inflate is the only way in: it inflates
 * fragment_online_media_new into the given parent and hands the result to the private constructor.
 * The constructor casts the root to ConstraintLayout and resolves each id through
 * ExpandListBinding.find. padArea and navigationContainer are one view under two names, and
 * getThumbView returns the play icon.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;

/** Binding of fragment_online_media_new (the Media tab). */
public final class OnlineMediaBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout navigationContainer, vcrPlayContainer, vcrEndContainer, vcrStartContainer,
            vcrRewindContainer, vcrFastForwardContainer, backContainer, homeContainer, volumeContainer;
    public final AppCompatImageView selectButton, upIV, downIV, leftIV, rightIV, vcrPlayIV, volUpIV, volDownIV;
    /** The d-pad area whose centre splits the quadrants. */
    public final ConstraintLayout padArea;

    /** The play/pause icon, whose picture follows the player's state. */
    public AppCompatImageView getThumbView() {
        return vcrPlayIV;
    }

    private OnlineMediaBinding(View root) {
        // The cast throws ClassCastException if the view handed in is not a ConstraintLayout.
        this.root = (ConstraintLayout) root;
        navigationContainer = ExpandListBinding.find(root, R.id.navigationContainer);
        // padArea takes the reference just found, so it and navigationContainer always reach the
        // same view.
        padArea = navigationContainer;
        vcrPlayContainer = ExpandListBinding.find(root, R.id.vcrPlayContainer);
        vcrEndContainer = ExpandListBinding.find(root, R.id.vcrEndContainer);
        vcrStartContainer = ExpandListBinding.find(root, R.id.vcrStartContainer);
        vcrRewindContainer = ExpandListBinding.find(root, R.id.vcrRewindContainer);
        vcrFastForwardContainer = ExpandListBinding.find(root, R.id.vcrFastForwardContainer);
        backContainer = ExpandListBinding.find(root, R.id.backContainer);
        homeContainer = ExpandListBinding.find(root, R.id.homeContainer);
        volumeContainer = ExpandListBinding.find(root, R.id.volumeContainer);
        selectButton = ExpandListBinding.find(root, R.id.selectButton);
        upIV = ExpandListBinding.find(root, R.id.upIV);
        downIV = ExpandListBinding.find(root, R.id.downIV);
        leftIV = ExpandListBinding.find(root, R.id.leftIV);
        rightIV = ExpandListBinding.find(root, R.id.rightIV);
        vcrPlayIV = ExpandListBinding.find(root, R.id.vcrPlayIV);
        volUpIV = ExpandListBinding.find(root, R.id.volUpIV);
        volDownIV = ExpandListBinding.find(root, R.id.volDownIV);
    }

    public static OnlineMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach true, LayoutInflater.inflate returns the parent rather than the inflated
        // layout, so the constructor's cast and lookups then run on the parent.
        View view = inflater.inflate(R.layout.fragment_online_media_new, parent, attach);
        return new OnlineMediaBinding(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
