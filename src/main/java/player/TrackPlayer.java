/*
 * MediaPlayer that records the last path passed to setDataSource and clears it on reset.
 */
package player;

import android.media.MediaPlayer;

import java.io.IOException;

/** The track preview's MediaPlayer; it remembers the path it was last given. */
public class TrackPlayer extends MediaPlayer {
    public String dataSourcePath;

    @Override
    public void setDataSource(String path) throws IOException {
        super.setDataSource(path);
        // Set only after super returns, so a throwing call leaves the previous path in place.
        dataSourcePath = path;
    }

    @Override
    public void reset() {
        super.reset();
        dataSourcePath = null;
    }
}
