/*
 * Shows a backdrop as either a playing video or a still image. Both views are stacked in one
 * frame, and only one is visible at a time. setBackdrop picks the mode: a non-blank video plays
 * first, and when it completes or fails, the static onVideoCompletion or onVideoError handler runs
 * listener and switches the same backdrop to its image through setImageBackdrop. A null backdrop
 * hides both views. A backdrop with neither a video nor an image only calls noBackdropListener.
 * Images are loaded by queuing requests on Coil's shared loader.
 */
package com.welbera.androidiptv.views;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import coil.Coil;

import com.qvisiondeluxe.qd.R;

import app.data.settings.Backdrop;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import splash.ErrorListener;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.playback.CompletionListener;
import app.playback.ImageViewFactory;
import app.playback.VideoViewFactory;

public final class BackdropView extends FrameLayout {
    /**
     * Created lazily through ImageViewFactory, but the constructor forces it at once by calling
     * addView.
     */
    @NotNull
    public final Lazy imageView$delegate;
    /**
     * Called when the shown backdrop changes or is cleared; it may be null, and every call site
     * skips it then.
     */
    @Nullable
    public Function0<Unit> listener;
    /**
     * Called only by setBackdrop, when a non-null backdrop has a null or blank video and a null or
     * blank image.
     */
    @Nullable
    public Function0<Unit> noBackdropListener;
    @NotNull
    public final Lazy videoView$delegate;

    public BackdropView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.videoView$delegate = LazyKt.lazy(new VideoViewFactory(context));
        this.imageView$delegate = LazyKt.lazy(new ImageViewFactory(context));
        // The video is added first and the image second, so in this FrameLayout the image view
        // draws above the video.
        addView(getVideoView());
        addView(getImageView());

        // In the layout editor a bundled poster is set, so previews show content without loading
        // anything.
        if (isInEditMode()) {
            getImageView().setImageResource(R.drawable.horiontal_poster);
        }
    }

    /**
     * Static so that a listener object can hold both the view and the backdrop; it notifies
     * listener, then falls back to the backdrop's still image.
     */
    public static void onVideoCompletion(BackdropView this$0, Backdrop backdrop) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> function0 = this$0.listener;
        if (function0 != null) {
            function0.invoke();
        }
        this$0.setImageBackdrop(backdrop);
    }

    /** Same as onVideoCompletion, under the name the completion listener calls. */
    public static void onVideoCompleted(BackdropView this$0, Backdrop backdrop) {
        onVideoCompletion(this$0, backdrop);
    }

    public static void onVideoError(BackdropView this$0, Backdrop backdrop, MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(mediaPlayer, "mediaPlayer");
        // The literal 1 is Toast.LENGTH_LONG.
        Toast.makeText(this$0.getContext(), "Backdrop loading failed", 1).show();
        Function0<Unit> function0 = this$0.listener;
        if (function0 != null) {
            function0.invoke();
        }
        this$0.setImageBackdrop(backdrop);
    }

    /**
     * Ignores null. Otherwise it stops any video, swaps visibility (8 is GONE, 0 is VISIBLE) and
     * queues a Coil request that loads backdrop.image into the image view.
     */
    private final void setImageBackdrop(Backdrop backdrop) {
        if (backdrop == null) {
            return;
        }
        getVideoView().stopPlayback();
        getVideoView().setVisibility(8);
        getImageView().setVisibility(0);

        ImageView imageView = getImageView();
        String image = backdrop.image;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        Context context = imageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context);
        builder.data(image);
        builder.target(imageView);
        builder.transition(new coil.transition.CrossfadeTransition(100));
        // The image is decoded at 400 by 250 pixels instead of the view's measured size, and fades
        // in over 100 ms from the previous drawable.
        builder.size(400, 250);
        imageLoader.enqueue(builder.build());

        // enqueue returns without waiting, so listener may run before the image has loaded.
        Function0<Unit> function0 = listener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    /**
     * Clears the bitmap so an old image is not held while the video shows, and registers the
     * prepare, error and completion handlers before start().
     */
    private final void setVideoBackdrop(Backdrop backdrop) {
        getImageView().setVisibility(8);
        getImageView().setImageBitmap(null);
        getVideoView().setVisibility(0);
        getVideoView().setVideoURI(Uri.parse(backdrop != null ? backdrop.video : null));
        getVideoView().setOnPreparedListener(player -> setVideoBackdrop$lambda$1(player));
        getVideoView().setOnErrorListener(new ErrorListener(1, this, backdrop));
        getVideoView().setOnCompletionListener(new CompletionListener(this, backdrop));
        getVideoView().start();
    }

    private static final void setVideoBackdrop$lambda$1(MediaPlayer player) {
        // 1 is MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT.
        player.setVideoScalingMode(1);
        player.start();
    }

    /**
     * Video wins over image. With video "  " and image "a.jpg", isBlank rejects the video and the
     * image branch runs. With video "v.mp4", the image is ignored until the video ends or fails.
     */
    public final void setBackdrop(@Nullable Backdrop backdrop) {
        // Null clears both views and notifies listener, not noBackdropListener.
        if (backdrop == null) {
            getImageView().setImageBitmap(null);
            getImageView().setVisibility(8);
            getVideoView().stopPlayback();
            Function0<Unit> function0 = listener;
            if (function0 != null) {
                function0.invoke();
            }
            getVideoView().setVisibility(8);
            return;
        }
        boolean hasImage = false;
        if (!(backdrop.video == null || StringsKt.isBlank(backdrop.video))) {
            setVideoBackdrop(backdrop);
            return;
        }
        if (backdrop.image != null && !StringsKt.isBlank(backdrop.image)) {
            hasImage = true;
        }
        if (hasImage) {
            setImageBackdrop(backdrop);
            return;
        }
        Function0<Unit> function02 = this.noBackdropListener;
        if (function02 == null) {
            return;
        }
        function02.invoke();
    }

    @Nullable
    public final Function0<Unit> getNoBackDropListener() {
        return this.noBackdropListener;
    }

    /**
     * Each getter forces its Lazy on first use; the constructor already triggers both.
     */
    private final ImageView getImageView() {
        Object value = this.imageView$delegate.getValue();
        return (ImageView) value;
    }

    @Nullable
    public final Function0<Unit> getListener() {
        return this.listener;
    }

    private final VideoView getVideoView() {
        Object value = this.videoView$delegate.getValue();
        return (VideoView) value;
    }

    public final void setListener(@Nullable Function0<Unit> function0) {
        this.listener = function0;
    }

    public final void setNoBackDropListener(@Nullable Function0<Unit> function0) {
        this.noBackdropListener = function0;
    }
}
