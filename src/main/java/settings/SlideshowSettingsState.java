/*
 * On deserialization, readResolve rebuilds the object through the constructor from the stored
 * width and height. This restores the transient Size, which default serialization leaves null.
 */
package settings;

import android.util.Size;

import java.io.Serializable;

/**
 * One resolution choice of the slideshow: its row (title, subtitle, picture) and the encoder
 * settings it stands for. The size is kept as two ints, since android.util.Size is not
 * serializable.
 */
public final class SlideshowSettingsState implements Serializable {
    public final int title;
    public final int subtitle;
    public final int drawable;
    public final float frameRate;
    public final int bitrate;
    /**
     * Fixed at 100 for every choice and not taken as a constructor argument.
     */
    public final int keyFrameInterval = 100;
    public final transient Size resolution;
    public final String resolutionLabel;
    private final int width;
    private final int height;

    /**
     * resolution must be non-null, since a null throws NullPointerException at getWidth.
     */
    public SlideshowSettingsState(int title, int subtitle, int drawable, float frameRate, int bitrate, Size resolution) {
        this.title = title;
        this.subtitle = subtitle;
        this.drawable = drawable;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
        this.resolution = resolution;
        this.width = resolution.getWidth();
        this.height = resolution.getHeight();
        // For a 1920 by 1080 size, the label reads 1920×1080.
        this.resolutionLabel = width + "×" + height;
    }

    private Object readResolve() {
        return new SlideshowSettingsState(title, subtitle, drawable, frameRate, bitrate, new Size(width, height));
    }
}
