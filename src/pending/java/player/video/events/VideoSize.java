/*
 * Immutable video dimensions, an unapplied rotation in degrees and a pixel width-to-height ratio,
 * with value equality over all four fields.
 */
package player.video.events;

import app.player4.f_2;

public final class VideoSize implements f_2 {
    public final float pixelWidthHeightRatio;
    public final int unappliedRotationDegrees;

    public final int width;
    public final int height;

    /**
     * The ratio comes first in the argument list even though width and height are the main
     * dimensions; callers must keep this order.
     */
    public VideoSize(float pixelWidthHeightRatio, int width, int height, int unappliedRotationDegrees) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (this != other) {
            if (other instanceof VideoSize) {
                VideoSize otherSize = (VideoSize) other;

                // All four fields must match; the ratio uses float !=, so a NaN ratio never equals
                // another size, and 0.0f equals -0.0f.
                if ((width != otherSize.width ||
                        height != otherSize.height ||
                        unappliedRotationDegrees != otherSize.unappliedRotationDegrees ||
                        pixelWidthHeightRatio != otherSize.pixelWidthHeightRatio ?
                        false : equal)) {
                } else {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Example: width 1920, height 1080, rotation 0: ((217+1920)·31+1080)·31+0 = 2087137, times
        // 31 = 64701247.
        int result = (((217 + width) * 31 + height) * 31 + unappliedRotationDegrees) * 31;

        // Adds the ratio's raw bit pattern; for ratio 1.0f that is 1065353216, giving 1130054463
        // for the example above.
        return Float.floatToRawIntBits(pixelWidthHeightRatio) + result;
    }
}
