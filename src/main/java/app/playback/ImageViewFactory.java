/*
 * Zero-argument function that creates a new ImageView on every call, centre-cropped and sized to
 * fill its FrameLayout parent (-1 is MATCH_PARENT for width and height).
 */
package app.playback;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageViewFactory extends Lambda implements Function0 {
    public final Context context;

    public ImageViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return imageView;
    }
}
