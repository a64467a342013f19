/*
 * Inflates the instructions screen without a parent and finds its title, two instruction texts,
 * the embedded YouTube player view and the ad container once. The private constructor makes
 * inflate the only entry, and getRoot returns the root for the caller to attach.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bravovik.remoteforrca.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Binding of layout activity_instructions. */
public final class InstructionsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView titleTV;
    public final AppCompatTextView topInstructionsTV;
    public final YouTubePlayerView ytPlayer;
    public final AppCompatTextView bottomInstructionsTV;
    public final FrameLayout adsContainer;

    private InstructionsBinding(ConstraintLayout root) {
        this.root = root;
        this.titleTV = root.findViewById(R.id.titleTV);
        this.topInstructionsTV = root.findViewById(R.id.topInstructionsTV);
        // The field name ytPlayer differs from the layout ID yt_player, so searching the layout
        // for the field name finds nothing.
        this.ytPlayer = root.findViewById(R.id.yt_player);
        this.bottomInstructionsTV = root.findViewById(R.id.bottomInstructionsTV);
        this.adsContainer = root.findViewById(R.id.adsContainer);
    }

    public static InstructionsBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
        return new InstructionsBinding((ConstraintLayout) inflater.inflate(R.layout.activity_instructions, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
