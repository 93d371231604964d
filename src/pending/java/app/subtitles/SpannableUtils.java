/*
 * Converts a cue size to pixels according to its size type, and clears size settings from a
 * Caption.Builder, including size spans inside its text.
 */
package app.subtitles;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import app.captions.Caption;

public final class SpannableUtils {
    // -3.4028235E38f marks an unset size and is passed through unchanged.
    public static float resolveSize(float size, int sizeType, int rawHeight, int contentHeight) {
        if (size == -3.4028235E38f) {
            return -3.4028235E38f;
        }
        // Type 0 scales by contentHeight and type 1 by rawHeight, so 0.05 with a height of 1080
        // gives 54; type 2 is already absolute, and unknown types give the unset marker.
        if (sizeType == 0) {
            return size * contentHeight;
        }
        if (sizeType == 1) {
            return size * rawHeight;
        }
        if (sizeType == 2) {
            return size;
        }
        return -3.4028235E38f;
    }

    public static void resetAndStripSizeSpans(Caption.Builder builder) {
        // Marks the builder's size and size type as unset before the size spans are stripped.
        builder.textSize = -3.4028235E38f;
        builder.textSizeType = Integer.MIN_VALUE;
        CharSequence charSequence = builder.text;
        if (charSequence instanceof Spanned) {
            // Text that is Spanned but not Spannable is copied into a SpannableString so its spans
            // can be removed; plain non-Spanned text is left as it is.
            if (!(charSequence instanceof Spannable)) {
                builder.text = SpannableString.valueOf(charSequence);
            }
            CharSequence charSequence2 = builder.text;
            charSequence2.getClass();
            Spannable spannable = (Spannable) charSequence2;
            // Only AbsoluteSizeSpan and RelativeSizeSpan are removed; every other style span stays
            // in the text.
            for (Object obj : spannable.getSpans(0, spannable.length(), Object.class)) {
                boolean isSizeSpan = false;
                if (obj instanceof AbsoluteSizeSpan) {
                    isSizeSpan = true;
                } else if (obj instanceof RelativeSizeSpan) {
                    isSizeSpan = true;
                }
                if (isSizeSpan) {
                    spannable.removeSpan(obj);
                }
            }
        }
    }
}
