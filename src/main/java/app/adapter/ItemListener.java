/*
 * One callback, which takes the downloaded track as a plain Object.
 */
package app.adapter;

/** Told about the rows of the music list. */
public interface ItemListener {
    void onTrackDownloaded(Object track);
}
