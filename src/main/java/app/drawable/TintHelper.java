/*
 * Returns a drawable tinted through DrawableCompat, or the drawable itself when no tint list is
 * given; a null drawable gives null.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class TintHelper {
    public static Drawable applyTint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        boolean formatBroken21 = Build.VERSION.SDK_INT < 23;
        if (drawable == null) return null;
        // With no tint list the drawable is not wrapped; below API 23 it is still mutated so it no
        // longer shares state with other drawables.
        if (colorStateList == null) {
            if (formatBroken21)
                drawable.mutate();
            return drawable;
        }
        // mutate() keeps the tint from reaching other drawables built from the same resource; a
        // null mode keeps the default tint mode.
        Drawable wrapped = androidx.core.graphics.drawable.DrawableCompat.wrap(drawable).mutate();
        androidx.core.graphics.drawable.DrawableCompat.setTintList(wrapped, colorStateList);

        if(mode != null) {
            androidx.core.graphics.drawable.DrawableCompat.setTintMode(wrapped, mode);
        }

        return wrapped;
    }
}
