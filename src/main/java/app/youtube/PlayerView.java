/*
 * Pairs a root view with a controls wrapper around the given seek bar. The wrapper is created once
 * in the constructor, and it only exposes that seek bar.
 */
package app.youtube;

import android.view.View;
import android.widget.SeekBar;

/** android-youtube-player's default player controls: the root view and the seek-bar panel. */
public final class PlayerView {
    public final View rootView;
    public final Controls controlsView;

    public PlayerView(View rootView, SeekBar seekBar) {
        this.rootView = rootView;
        this.controlsView = new Controls(seekBar);
    }

    public static final class Controls {
        private final SeekBar seekBar;

        /**
         * Package-private, so only PlayerView and other classes in this package can create
         * controls.
         */
        Controls(SeekBar seekBar) {
            this.seekBar = seekBar;
        }

        public SeekBar getSeekBar() {
            return seekBar;
        }
    }
}
