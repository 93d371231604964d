package com.welbera.androidiptv.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Video surface for the player: a TextureView filling this frame. The player receives each new or
 * resized surface through onSurfaceChangedListener.
 */
public final class VideoView extends FrameLayout {
    @NotNull
    public final TextureView textureView;
    @Nullable
    private Function1<SurfaceTexture, Unit> onSurfaceChangedListener;

    public VideoView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.textureView = new TextureView(context);
        addView(this.textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public final Function1<SurfaceTexture, Unit> getOnSurfaceChangedListener() {
        return this.onSurfaceChangedListener;
    }

    public final void setOnSurfaceChangedListener(@Nullable Function1<SurfaceTexture, Unit> listener) {
        this.onSurfaceChangedListener = listener;
    }
}
