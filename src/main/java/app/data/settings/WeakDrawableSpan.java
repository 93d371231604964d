/*
 * Text span that shows a drawable held only through a weak reference, so the span does not keep
 * the drawable alive. getSize reserves the drawable's width and raises the line's ascent to its
 * height, and draw places it at the given x, centered vertically against the text's font metrics.
 * Once the drawable has been collected, both fall back to zero size and nothing is drawn.
 */
package app.data.settings;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WeakDrawableSpan extends DynamicDrawableSpan {

    @NotNull
    public WeakReference<Drawable> drawableRef;

    public WeakDrawableSpan(@Nullable Drawable drawable) {
        this.drawableRef = new WeakReference<>(drawable);
    }

    @Override // android.text.style.DynamicDrawableSpan
    @Nullable
    public Drawable getDrawable() {
        // May return null once the drawable has been garbage-collected.
        return this.drawableRef.get();
    }

    @Override // android.text.style.ReplacementSpan
    public int getSize(@NotNull Paint paint, @Nullable CharSequence charSequence, int i, int i2, @Nullable Paint.FontMetricsInt fontMetricsInt) {
        int iCenterY;
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = this.drawableRef.get();
        if (drawable == null) {
            drawable = getDrawable();
            this.drawableRef = new WeakReference<>(drawable);
        }
        Rect bounds = drawable != null ? drawable.getBounds() : null;
        if (fontMetricsInt != null) {
            // E.g. a bounds bottom of 48 sets ascent and top to -48 with descent and bottom 0,
            // reserving 48 pixels above the baseline.
            fontMetricsInt.ascent = -(bounds != null ? bounds.bottom : 0);
            fontMetricsInt.descent = 0;
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = 0;
        }
        if (bounds != null) {
            // Width is bounds.right, which equals the drawable's width only when its left bound is
            // 0.
            iCenterY = bounds.right;
        } else {
            iCenterY = 0;
        }
        return iCenterY;
    }

    @Override // android.text.style.ReplacementSpan
    public void draw(@NotNull Canvas canvas, @Nullable CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, @NotNull Paint paint) {
        int iCenterY;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = this.drawableRef.get();
        if (drawable == null) {
            drawable = getDrawable();
            this.drawableRef = new WeakReference<>(drawable);
        }
        Drawable drawable2 = drawable;
        // save and restore keep the translation below from affecting later drawing on the same
        // canvas.
        canvas.save();
        Rect bounds;
        if (drawable2 == null || (bounds = drawable2.getBounds()) == null) {
            iCenterY = 0;
        } else {
            iCenterY = bounds.bottom / 2;
        }
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        Intrinsics.checkNotNullExpressionValue(fontMetricsInt, "paint.fontMetricsInt");
        // The y offset is bottom minus half the drawable height minus (descent - ascent/2); e.g.
        // bottom 100, bounds bottom 40, descent 5 and ascent -20 give 100 - 20 - 15 = 65.
        canvas.translate(f, (i5 - iCenterY) - (fontMetricsInt.descent - fontMetricsInt.ascent / 2));
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        canvas.restore();
    }
}
