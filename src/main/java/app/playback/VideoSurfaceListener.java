/*
 * Forwards the video TextureView's SurfaceTexture to the VideoView's onSurfaceChangedListener when
 * it first becomes available and again each time its size changes. This lets the receiver attach
 * output to the surface, or attach it again. Width and height are not passed on.
 */
package app.playback;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.welbera.androidiptv.views.VideoView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoSurfaceListener implements TextureView.SurfaceTextureListener {

    public final VideoView videoView;

    public VideoSurfaceListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public final void onSurfaceTextureAvailable(@NotNull SurfaceTexture surfaceTexture, int i2, int i3) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // The listener is looked up on each event, so one set after this listener is registered
        // still receives the surface. When it is null, nothing is called.
        Function1<SurfaceTexture, Unit> onSurfaceChangedListener = this.videoView.getOnSurfaceChangedListener();
        if (onSurfaceChangedListener != null) {
            onSurfaceChangedListener.invoke(surfaceTexture);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        // Returning true lets the TextureView release the SurfaceTexture itself. The VideoView's
        // listener is not told that the surface is gone.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture surfaceTexture, int i2, int i3) {
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
        Function1<SurfaceTexture, Unit> onSurfaceChangedListener = this.videoView.getOnSurfaceChangedListener();
        if (onSurfaceChangedListener != null) {
            onSurfaceChangedListener.invoke(surfaceTexture);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(@NotNull SurfaceTexture surfaceTexture) {
        // Frame updates are ignored; only the null check runs.
        Intrinsics.checkNotNullParameter(surfaceTexture, "surface");
    }
}
