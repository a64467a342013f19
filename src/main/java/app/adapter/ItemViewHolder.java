/*
 * Wraps one music track row view for a RecyclerView adapter, exposing the same view object under
 * two fields so callers can use either name.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.slideshow.music.MusicTrackItemView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final MusicTrackItemView binding;
    public final MusicTrackItemView trackView;

    public ItemViewHolder(MusicTrackItemView musicTrackItemView) {
        super(musicTrackItemView);
        this.binding = musicTrackItemView;
        this.trackView = musicTrackItemView;
    }
}
