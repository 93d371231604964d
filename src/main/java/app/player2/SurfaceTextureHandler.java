/*
 * Registered by PlayerImpl.setVideoView as the view's surface-changed callback. It works as a
 * one-argument Kotlin function that takes the new SurfaceTexture. Each call releases the owner's
 * previous Surface, wraps the texture in a new one, stores it on the owner and attaches it to the
 * owner's current ExoPlayer, so a later play() reattaches that same Surface.
 */
package app.player2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurfaceTextureHandler extends Lambda implements Function1 {
    public final PlayerImpl owner;

    public SurfaceTextureHandler(PlayerImpl playerImpl) {
        super(1);
        this.owner = playerImpl;
    }

    // Replaces the player's surface with one backed by the new texture.
    @Override
    public final Object invoke(Object obj) {
        Surface surfaceOf;
        // An argument that is not a SurfaceTexture throws ClassCastException here.
        SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
        Intrinsics.checkNotNullParameter(surfaceTexture, "it");
        PlayerImpl playerImpl = this.owner;
        Surface surface = playerImpl.surface;
        if (surface == null) {
            surfaceOf = new Surface(surfaceTexture);
        } else {
            // Only the old Surface wrapper is released; the texture belongs to the view and is not
            // touched.
            surface.release();
            surfaceOf = new Surface(surfaceTexture);
        }
        playerImpl.surface = surfaceOf;
        // The Surface goes to whichever ExoPlayer instance the owner holds at call time.
        this.owner.player.setVideoSurface(this.owner.surface);
        return Unit.INSTANCE;
    }
}
