/*
 * Returns a context with the view's materialThemeOverlay applied. If no overlay is set, or the
 * context is already a c_2 whose a equals the overlay id, the original context comes back
 * unchanged. Otherwise a new c_2 wraps it with the overlay id, and any theme named in the
 * attributes is applied on top.
 */
package app.theme2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.qvisiondeluxe.qd.R;

import k.c_2;

public final class ThemeOverlayHelper {
    public static final int[] ANDROID_THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] THEME_OVERLAY_ATTRS = {R.attr.materialThemeOverlay};

    // Wraps the context with the overlay theme from the attributes, unless it is already applied.
    public static Context wrapWithThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        // 0 means no overlay resource was resolved.
        int overlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        // This check stops the same overlay from being wrapped twice.
        boolean hasOverlay = context instanceof c_2 && ((c_2) context).a == overlayId;
        if (overlayId == 0 || hasOverlay) return context;
        c_2 context2 = new c_2(context, overlayId);
        TypedArray themeArray = context.obtainStyledAttributes(attributeSet, ANDROID_THEME_ATTRS);
        int themeId = themeArray.getResourceId(0, 0);
        int appThemeId = themeArray.getResourceId(1, 0);
        themeArray.recycle();
        // android:theme at index 0 wins, and the app theme at index 1 is used only when it is
        // absent.
        if (themeId == 0) {
            themeId = appThemeId;
        }
        if (themeId == 0) return context2;
        // force is true, so the theme's values replace any the overlay already set.
        context2.getTheme().applyStyle(themeId, true);
        return context2;
    }
}
