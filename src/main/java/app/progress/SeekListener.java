/*
 * Refreshes the controller's progress display in whole seconds after each finished seek, unless
 * the controller has marked that seek to be ignored.
 */
package app.progress;

import android.media.MediaPlayer;

import player.TrackPlayer;

public final class SeekListener implements MediaPlayer.OnSeekCompleteListener {

	public final PlayerController playerController;
	public final TrackPlayer trackPlayer;

	public SeekListener(PlayerController playerController, TrackPlayer trackPlayer) {
		this.playerController = playerController;
		this.trackPlayer = trackPlayer;
	}

	@Override
	public final void onSeekComplete(MediaPlayer mediaPlayer) {
		// A TRUE flag is used up once: it is reset to FALSE and this update is skipped. A null or
		// FALSE flag lets the update through.
		if (playerController.seekPending != null) {
			Boolean bool = playerController.seekPending;
			if (bool.booleanValue()) {
				playerController.seekPending = Boolean.FALSE;
				return;
			}
		}
		playerController.updateProgress(trackPlayer.getCurrentPosition() / 1000);
	}
}
