/*
 * Helpers that recolor shape drawables in place, plus a factory for a fragment view-binding
 * delegate. The two color helpers walk a LayerDrawable layer by layer, recursing into nested
 * layers, and apply the change to each GradientDrawable they reach. Any other drawable type, at
 * the top or inside a layer, stops the walk with NotImplementedError, and layers visited before it
 * keep their new colors.
 */
package app.data.settings;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.fragment.app.Fragment;
import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import kotlin.NotImplementedError;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableUtilsKt {
    @NotNull
    public static final void applyColorAndStroke(@NotNull Drawable drawable, int i, int i2, int i3) {
        if (drawable instanceof LayerDrawable) {
            int numberOfLayers = ((LayerDrawable) drawable).getNumberOfLayers();
            for (int i4 = 0; i4 < numberOfLayers; i4++) {
                Drawable drawable2 = ((LayerDrawable) drawable).getDrawable(i4);
                Intrinsics.checkNotNullExpressionValue(drawable2, "d");
                applyColorAndStroke(drawable2, i, i2, i3);
            }
            return;
        }
        if (!(drawable instanceof GradientDrawable)) {
            throw new NotImplementedError("An operation is not implemented: Other drawables not implemented yet");
        }
        ((GradientDrawable) drawable).setColor(ColorStateList.valueOf(i));
        ((GradientDrawable) drawable).setStroke(i3, i2);
    }

    @NotNull
    public static final void applyGradientColors(@NotNull Drawable drawable, int i, int i2, int i3) {
        if (drawable instanceof LayerDrawable) {
            int numberOfLayers = ((LayerDrawable) drawable).getNumberOfLayers();
            for (int i4 = 0; i4 < numberOfLayers; i4++) {
                Drawable drawable2 = ((LayerDrawable) drawable).getDrawable(i4);
                Intrinsics.checkNotNullExpressionValue(drawable2, "d");
                applyGradientColors(drawable2, i, i2, i3);
            }
            return;
        }
        if (!(drawable instanceof GradientDrawable)) {
            throw new NotImplementedError("An operation is not implemented: Other drawables not implemented yet");
        }
        ((GradientDrawable) drawable).setColors(new int[]{i, i2, i3});
    }

    @NotNull
    public static final FragmentViewBindingDelegate viewBinding(@NotNull Fragment fragment, @NotNull Function1 function1) {
        // Each call returns a new delegate holding this fragment and the given binding factory.
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new FragmentViewBindingDelegate(fragment, function1);
    }
}
