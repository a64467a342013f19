/*
 * Adds no methods to ItemListener and serves as the playback listener type.
 */
package app.progress;

import app.adapter.ItemListener;

public interface PlaybackListener extends ItemListener {
}
