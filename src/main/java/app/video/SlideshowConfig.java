/*
 * Immutable video encoding settings for a slideshow. The constructor's last argument is a bitmask
 * choosing which fields take built-in defaults, and equals, hashCode and toString cover all seven
 * fields.
 */
package app.video;

import android.media.MediaFormat;

import util.Checks;

public final class SlideshowConfig {
    public final int videoWidth;
    public final int videoHeight;
    public final String mimeType;
    public final float framesPerSecond;
    public final int bitrate;
    public final int iFrameInterval;
    public final int secondsForEachImage;

    // each set bit of defaultsMask replaces the matching argument with its default
    public SlideshowConfig(int videoWidth, int videoHeight, float framesPerSecond, int bitrate, int iFrameInterval, int secondsForEachImage, int defaultsMask) {
        // Bits: 1 width, 2 height, 4 MIME type, 8 frame rate, 16 bitrate, 32 key-frame interval,
        // 64 seconds per image; 127 sets all seven, giving 1280x720 AVC at 15 fps.
        if ((defaultsMask & 1) != 0) {
            videoWidth = 1280;
        }

        if ((defaultsMask & 2) != 0) {
            videoHeight = 720;
        }

        String mimeType;
        // There is no MIME argument, so without bit 4 the type is null.
        if ((defaultsMask & 4) != 0) {
            mimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
        } else {
            mimeType = null;
        }

        if ((defaultsMask & 8) != 0) {
            framesPerSecond = 15.0F;
        }

        if ((defaultsMask & 16) != 0) {
            bitrate = 3000000;
        }

        if ((defaultsMask & 32) != 0) {
            iFrameInterval = 100;
        }

        if ((defaultsMask & 64) != 0) {
            // At the default 15 fps, 5 seconds gives VideoEncoder.renderFrames 75 frames per
            // image.
            secondsForEachImage = 5;
        }

        // Fields are assigned only after the defaults are applied, so the stored values are the
        // resolved ones.
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.mimeType = mimeType;
        this.framesPerSecond = framesPerSecond;
        this.bitrate = bitrate;
        this.iFrameInterval = iFrameInterval;
        this.secondsForEachImage = secondsForEachImage;
    }

    public final String toString() {
        // The printed label is SlideshowConfigurations, so logs show that name rather than the
        // class name.
        StringBuilder builder = new StringBuilder("SlideshowConfigurations(videoWidth=");
        builder.append(this.videoWidth);
        builder.append(", videoHeight=");
        builder.append(this.videoHeight);
        builder.append(", mimeType=");
        builder.append(this.mimeType);
        builder.append(", framesPerSecond=");
        builder.append(this.framesPerSecond);
        builder.append(", bitrate=");
        builder.append(this.bitrate);
        builder.append(", iFrameInterval=");
        builder.append(this.iFrameInterval);
        builder.append(", secondsForEachImage=");
        builder.append(this.secondsForEachImage);
        builder.append(')');
        return builder.toString();
    }

    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, covering the same fields that
        // equals compares.
        int result = this.videoWidth;
        result = result * 31 + this.videoHeight;
        result = result * 31;
        result = androidx.fragment.app.e_2.e(this.mimeType, result, 31);
        // floatToIntBits treats values the way Float.compare in equals does, so NaN matches NaN
        // while 0.0 and -0.0 differ.
        result = (Float.floatToIntBits(this.framesPerSecond) + result) * 31 + this.bitrate;
        result = result * 31 + this.iFrameInterval;
        return result * 31 + this.secondsForEachImage;
    }

    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof SlideshowConfig) {
                SlideshowConfig other = (SlideshowConfig) object;
                // Fields are checked in declaration order, and the first mismatch returns false.
                if (this.videoWidth != other.videoWidth)
                    return false;

                if (this.videoHeight != other.videoHeight) {
                    return false;
                } else if (Checks.areEqual(this.mimeType, other.mimeType)) {
                    if (Float.compare(this.framesPerSecond, other.framesPerSecond) != 0) {
                        return false;
                    } else if (this.bitrate != other.bitrate) {
                        return false;
                    } else if (this.iFrameInterval != other.iFrameInterval) {
                        return false;
                    } else {
                        return this.secondsForEachImage == other.secondsForEachImage;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
