package com.welbera.androidiptv.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import app.playback.VideoSurfaceListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The player's video surface: a TextureView whose surface texture goes to the
 * onSurfaceChangedListener (the player attaches its Surface there), with a container above it for
 * the playback controller.
 */
public final class VideoView extends FrameLayout {
    /**
     * Milliseconds.
     */
    public static final long CONTROLLER_TIMEOUT = 5000L;

    @NotNull
    private final TextureView textureView;

    @NotNull
    private final FrameLayout controllerContainer;

    @Nullable
    private Function1<SurfaceTexture, Unit> onSurfaceChangedListener;

    @NotNull
    private final Runnable hideController = () -> getControllerContainer().setVisibility(View.GONE);

    public VideoView(@NotNull Context context) {
        this(context, null);
    }

    public VideoView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.textureView = new TextureView(context);
        this.textureView.setSurfaceTextureListener(new VideoSurfaceListener(this));
        addView(this.textureView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.controllerContainer = new FrameLayout(context);
        // Added after the texture view, so FrameLayout draws the controller above the video.
        addView(this.controllerContainer, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public final Function1<SurfaceTexture, Unit> getOnSurfaceChangedListener() {
        return this.onSurfaceChangedListener;
    }

    public final void setOnSurfaceChangedListener(@Nullable Function1<SurfaceTexture, Unit> listener) {
        this.onSurfaceChangedListener = listener;
        // A texture that is already there is handed over at once.
        SurfaceTexture surfaceTexture = this.textureView.getSurfaceTexture();
        // With no texture yet, the listener is only stored. A null listener clears the stored one.
        if (listener != null && surfaceTexture != null) {
            listener.invoke(surfaceTexture);
        }
    }

    @NotNull
    public final FrameLayout getControllerContainer() {
        return this.controllerContainer;
    }

    /**
     * Puts the controller view into the container, in place of any earlier one.
     */
    public final void setController(@NotNull View controller) {
        // Earlier controllers go first, so the container holds at most one.
        this.controllerContainer.removeAllViews();
        // The screen keeps its controller across view rebuilds (back from a player), still held by the old container.
        if (controller.getParent() instanceof android.view.ViewGroup) ((android.view.ViewGroup) controller.getParent()).removeView(controller);
        // addView throws while the view still has a parent, hence the removal above.
        this.controllerContainer.addView(controller);
    }

    /**
     * With hidden true the controller is hidden at once; otherwise it is shown and hidden again
     * after CONTROLLER_TIMEOUT ms.
     */
    public final void setVisibilityTimer(boolean hidden) {
        // Each call cancels the pending hide, so showing again restarts the 5-second countdown
        // instead of hiding early.
        removeCallbacks(this.hideController);
        if (hidden) {
            this.controllerContainer.setVisibility(View.GONE);
            return;
        }
        this.controllerContainer.setVisibility(View.VISIBLE);
        postDelayed(this.hideController, CONTROLLER_TIMEOUT);
    }
}
