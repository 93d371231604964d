/*
 * Suspendable body that BlendTransformation runs on a background dispatcher: it masks the input
 * bitmap with an image from the app's assets when masking is on, and otherwise hands the input
 * back untouched. The transformation, bitmap pool and input are captured at construction; create
 * copies them into a fresh instance for each start, and invoke builds that instance and runs it at
 * once.
 */
package app.data.settings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import kotlinx.coroutines.CoroutineScope;
import java.io.IOException;
import kotlin.ResultKt;
import kotlin.Unit;
import coil.bitmap.BitmapPool;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.welbera.androidiptv.utils.BlendTransformation$transform$2", f = "BlendTransformation.kt", l = {}, m = "invokeSuspend")
/* compiled from: BlendTransformation.kt */
public final class BlendTransformCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Bitmap>, Object> {
    public final /* synthetic */ Bitmap $input;
    public final /* synthetic */ BitmapPool $pool;
    public final /* synthetic */ BlendTransformation this$0;

    public BlendTransformCoroutine(BlendTransformation blendTransformation, BitmapPool bitmapPool, Bitmap bitmap, Continuation<? super BlendTransformCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = blendTransformation;
        this.$pool = bitmapPool;
        this.$input = bitmap;
    }

    @Override // qb.BaseContinuationImpl
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each start gets its own instance, so separate runs do not share the coroutine's internal
        // state.
        return (Continuation<Unit>) (Continuation) new BlendTransformCoroutine(this.this$0, this.$pool, this.$input, (Continuation) continuation);
    }

    @Override // wb.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Bitmap> continuation) {
        return ((BlendTransformCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // qb.BaseContinuationImpl
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Bitmap bitmapCreateBitmap = null;
        // Rethrows if the value passed in is a failed result, before any work is done.
        ResultKt.throwOnFailure(obj);
        // With masking off the branch is skipped and the input is returned unchanged.
        if (this.this$0.useMask) {
            Bitmap bitmapDecodeStream;
            try {
                // An IOException from opening the asset escapes unchanged through sneakyThrow
                // instead of being wrapped.
                bitmapDecodeStream = BitmapFactory.decodeStream(this.this$0.context.getAssets().open(this.this$0.maskPath));
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
            BitmapPool bitmapPool = this.$pool;
            int width = bitmapDecodeStream.getWidth();
            int height = bitmapDecodeStream.getHeight();
            Bitmap.Config config = this.$input.getConfig();
            Intrinsics.checkNotNullExpressionValue(config, "input.config");
            // The output takes the mask's size and the input's pixel config; since both are drawn
            // at the origin, an input larger than the mask is cropped at the right and bottom.
            Bitmap bitmap = bitmapPool.get(width, height, config);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            // The input is drawn first so the DST_IN pass below treats it as the destination being
            // masked.
            canvas.drawBitmap(this.$input, 0.0f, 0.0f, paint);
            // Keep only the parts of the input covered by the mask.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(bitmapDecodeStream, 0.0f, 0.0f, paint);
            bitmapCreateBitmap = bitmap;
        }
        // The masked bitmap is only assigned inside the masking branch, so null here means masking
        // was off.
        return bitmapCreateBitmap == null ? this.$input : bitmapCreateBitmap;
    }

    // Rethrows a checked exception unchanged, as the Kotlin code does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
