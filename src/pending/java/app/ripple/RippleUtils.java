/*
 * Builds oval ripple drawables tinted with the theme's highlight color, and checks color state
 * lists meant for ripples. createRipple insets an opaque oval mask by the same number of pixels on
 * every side. It falls back to a transparent ripple when the theme attribute does not resolve.
 * sanitizeColorStateList and isEnabledAndActive are independent helpers for checking colors and
 * state sets.
 */
package app.ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import app.res.ColorResources;
import app.theme.ThemeAttributes;

import com.qvisiondeluxe.qd.R;

public final class RippleUtils {
    /**
     * The enabled-and-pressed state set used to look up the pressed color in the warning check.
     */
    public static final int[] ENABLED_PRESSED_STATE_SET = {android.R.attr.state_enabled, android.R.attr.state_pressed};
    public static final String TAG = RippleUtils.class.getSimpleName();

    public static final class RippleFactory {
        private static Drawable buildRipple(Context context, int inset) {
            ColorStateList highlightColors;
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Opaque white; a RippleDrawable mask uses only its alpha, so only the oval shape
            // matters.
            gradientDrawable.setColor(-1);
            // Oval mask for the ripple.
            gradientDrawable.setShape(1);
            InsetDrawable insetDrawable = new InsetDrawable((Drawable) gradientDrawable, inset, inset, inset, inset);
            ColorStateList transparent = ColorStateList.valueOf(0);
            TypedValue highlightValue = ThemeAttributes.resolve(context, R.attr.colorControlHighlight);
            // A resourceId of 0 means the attribute held a plain color in data; a nonzero id is a
            // resource reference loaded as a ColorStateList.
            if (highlightValue == null || highlightValue.resourceId == 0) {
                highlightColors = highlightValue != null ? ColorStateList.valueOf(highlightValue.data) : null;
            } else {
                highlightColors = ColorResources.getColorStateList(context, highlightValue.resourceId);
            }
            ColorStateList rippleColor = highlightColors != null ? highlightColors : transparent;
            // With no content drawable, the ripple draws only its effect, clipped to the inset
            // oval mask.
            return new RippleDrawable(rippleColor, null, insetDrawable);
        }

        public static Drawable createRipple(Context context, int inset) {
            return buildRipple(context, inset);
        }
    }

    public static ColorStateList sanitizeColorStateList(ColorStateList color) {
        if (color == null) {
            return ColorStateList.valueOf(0);
        }
        // Only warns, on API 22 to 27, when the default color is transparent but the pressed color
        // is not; the list is returned unchanged, and null becomes transparent.
        if (Build.VERSION.SDK_INT >= 22 && Build.VERSION.SDK_INT <= 27 && Color.alpha(color.getDefaultColor()) == 0 && Color.alpha(color.getColorForState(ENABLED_PRESSED_STATE_SET, 0)) != 0) {
            Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
        }
        return color;
    }

    public static boolean isEnabledAndActive(int[] stateSet) {
        boolean enabled = false;
        boolean stateFocused = false;
        // True only when the array holds the first state id and at least one of the other three;
        // order and duplicates don't matter, and an empty array gives false.
        for (int state : stateSet) {
            if (state == 16842910) {
                enabled = true;
            } else if (state == 16842908 || state == 16842919 || state == 16843623) {
                stateFocused = true;
            }
        }
        return enabled && stateFocused;
    }
}
