/*
 * Zero-argument function that creates a new VideoView on every call, laid out with MATCH_PARENT
 * (-1) width and height so it fills a FrameLayout parent.
 */
package app.playback;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.VideoView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoViewFactory extends Lambda implements Function0 {
    public final Context context;

    public VideoViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        VideoView videoView = new VideoView(context);
        videoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return videoView;
    }
}
