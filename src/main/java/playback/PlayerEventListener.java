/*
 * Receives events from a YouTubePlayer of the androidyoutubeplayer library, covering time,
 * playback rate, quality, readiness, volume, state, video id, end and two further callbacks whose
 * parameter types differ from their names.
 */
package playback;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * Player callbacks; each one passes the YouTubePlayer that fired it.
 */
public interface PlayerEventListener {
    void onTimeChanged(YouTubePlayer ushahidiPlayer, float seconds);

    void onPlaybackRate(YouTubePlayer ushahidiPlayer, float rate);

    void onQualityChanged(YouTubePlayer ushahidiPlayer, PlayerConstants.PlaybackQuality quality);

    void onReady(YouTubePlayer ushahidiPlayer);

    void onVolumeChanged(YouTubePlayer ushahidiPlayer, float volume);

    /**
     * Reports a new player state.
     */
    void onStateChanged(YouTubePlayer ushahidiPlayer, PlayerConstants.PlayerState state);

    /**
     * The second argument is a PlayerConstants.PlayerError value.
     */
    void onTrackSelected(YouTubePlayer ushahidiPlayer, PlayerConstants.PlayerError track);

    void onVideoIdChanged(YouTubePlayer ushahidiPlayer, String videoId);

    void onEnd(YouTubePlayer ushahidiPlayer);

    /**
     * The second argument is a PlayerConstants.PlaybackRate value.
     */
    void onCueChanged(YouTubePlayer ushahidiPlayer, PlayerConstants.PlaybackRate cue);
}
