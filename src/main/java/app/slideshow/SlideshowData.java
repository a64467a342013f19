package app.slideshow;

import app.slideshow.music.SlideshowMusicTrack;

import settings.SlideshowSettingsState;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Everything [SlideshowEncodeJob] needs to render the video: the items,
 * the slideshow settings, the duration value and the optional music track.
 */
public final class SlideshowData implements Serializable {
    /**
     * Ordered slideshow items; each is read only through its URI string when encoding.
     */
    public final ArrayList items;
    public final SlideshowSettingsState config;
    /**
     * Passed as the duration argument of SlideshowConfig.
     */
    public final int durationMs;
    /**
     * May be null; then the video gets no audio.
     */
    public final SlideshowMusicTrack audioTrack;

    public SlideshowData(ArrayList items, SlideshowSettingsState config, int durationMs, SlideshowMusicTrack audioTrack) {
        this.items = items;
        this.config = config;
        this.durationMs = durationMs;
        this.audioTrack = audioTrack;
    }
}
