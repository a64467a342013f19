/*
 * Handles a click by opening the video in a VIEW intent at the player's current seek-bar position.
 * If starting the activity fails, it logs the error instead of crashing.
 */
package app.youtube;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

public final class YouTubeLinkClickListener implements View.OnClickListener {
    public final String videoId;
    public final PlayerView player;

    public YouTubeLinkClickListener(PlayerView playerView, String str) {
        this.player = playerView;
        this.videoId = str;
    }


    @Override
    public void onClick(View view) {
        PlayerView playerView = this.player;

        // The seek-bar progress becomes the #t= fragment, e.g. videoId abc with progress 42 gives
        // watch?v=abc#t=42.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + this.videoId + "#t=" + playerView.controlsView.getSeekBar().getProgress()));

        try {
            playerView.rootView.getContext().startActivity(intent);
        } catch (Exception e) {
            String simpleName = playerView.getClass().getSimpleName();

            String message = e.getMessage();
            // When the exception carries no message, a fixed text is logged instead.
            if (message == null) {
                message = "Can't open url to YouTube";
            }
            Log.e(simpleName, message);
        }
    }
}
