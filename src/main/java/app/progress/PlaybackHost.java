package app.progress;

/** The screen that owns a track preview player (the slideshow settings screen). */
public interface PlaybackHost {
}
