/*
 * Actions of a track row button, each with a distinct integer code.
 */
package app.slideshow.music;

public enum MusicTrackAction {
    CANCEL_DOWNLOAD(1),
    PLAY(2),
    PAUSE(3),
    DOWNLOAD(4);

    public final int code;

    MusicTrackAction(int c) {
        code = c;
    }
}
