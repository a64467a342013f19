package playback;

import media.SettingsToggle;
import media.ListAdapter;
import media.RecycleViewCallbackType;
import media.TaggedRunnable;
import media.Track;

/**
 * Player callbacks; each one passes the SettingsToggle that fired it.
 */
public interface PlayerEventListener {
    /**
     * Reports the current position in seconds.
     */
    void onTimeChanged(SettingsToggle ushahidiPlayer, float seconds);

    void onPlaybackRate(SettingsToggle ushahidiPlayer, float rate);

    void onQualityChanged(SettingsToggle ushahidiPlayer, TaggedRunnable quality);

    void onReady(SettingsToggle ushahidiPlayer);

    void onVolumeChanged(SettingsToggle ushahidiPlayer, float volume);

    /**
     * Reports a new player state as a RecycleViewCallbackType value.
     */
    void onStateChanged(SettingsToggle ushahidiPlayer, RecycleViewCallbackType state);

    void onTrackSelected(SettingsToggle ushahidiPlayer, Track track);

    void onVideoIdChanged(SettingsToggle ushahidiPlayer, String videoId);

    void onEnd(SettingsToggle ushahidiPlayer);

    void onCueChanged(SettingsToggle ushahidiPlayer, ListAdapter cue);
}
