/*
 * Coil image transformation that can cut each loaded bitmap to the shape of an asset mask, handing
 * the pixel work to BlendTransformCoroutine on Dispatchers.Default; the requested size is not
 * used.
 */
package app.data.settings;

import android.content.Context;
import android.graphics.Bitmap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import coil.bitmap.BitmapPool;
import coil.size.Size;
import kotlin.coroutines.Continuation;
import coil.transform.Transformation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/* compiled from: BlendTransformation.kt */
public final class BlendTransformation implements Transformation {

    @NotNull
    public final Context context;

    /**
     * Asset file name that BlendTransformCoroutine opens for every masked image.
     */
    @NotNull
    public final String maskPath = "mask.webp";
    public final boolean useMask;

    public BlendTransformation(@NotNull Context context, boolean z) {
        this.context = context;
        this.useMask = z;
    }

    @Override // z2.Transformation
    @Nullable
    public Object transform(@NotNull BitmapPool bitmapPool, @NotNull Bitmap bitmap, @NotNull Size size, @NotNull Continuation<? super Bitmap> suspendFrame) {
        // Runs the blend off the calling thread and suspends until the result bitmap is ready.
        return BuildersKt.withContext(Dispatchers.getDefault(), new BlendTransformCoroutine(this, bitmapPool, bitmap, null), suspendFrame);
    }

    @Override // z2.Transformation
    @NotNull
    public String key() {
        // The key ends in the flag, e.g. "-true", so Coil caches masked and unmasked results
        // separately.
        return BlendTransformation.class.getName() + '-' + this.useMask;
    }
}
