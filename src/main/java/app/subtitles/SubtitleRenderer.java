/*
 * Draws one subtitle cue onto a Canvas, either as text from prebuilt StaticLayouts with an
 * optional window box and edge effect, or as a bitmap scaled into bitmapRect. The constructor
 * reads line spacing from the theme, derives a density-scaled stroke width and prepares three
 * paints. The public position, color and layout fields are what draw reads, so they must be filled
 * in before each draw. textPaint is shared by the edge pass and the text pass, so draw resets its
 * color, style and shadow as it goes.
 */
package app.subtitles;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class SubtitleRenderer {
    public int areaLeft;
    public int areaTop;
    public int areaRight;
    public int areaBottom;
    public StaticLayout textLayout;
    /**
     * A text cue is drawn only when both this and textLayout are non-null; it is drawn under the
     * text for the outline, raised and depressed edges.
     */
    public StaticLayout edgeLayout;
    public int textLeft;
    public int textTop;
    public int textPaddingX;
    public Rect bitmapRect;
    public CharSequence text;
    public Layout.Alignment textAlignment;
    public Bitmap bitmap;
    public float linePosition;
    public int lineType;
    public int lineAnchor;
    public float horizontalPosition;
    public int positionAnchor;
    public float size;
    public float bitmapHeight;
    public int foregroundColor;
    public int backgroundColor;
    public int windowColor;
    public int edgeColor;
    /**
     * As draw handles it: 1 outline, 2 drop shadow, 3 raised, 4 depressed; any other value draws
     * no edge.
     */
    public int edgeType;
    public float defaultTextSize;
    public float textSize;
    public float bottomPaddingFraction;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public final float strokeWidth;
    public final float shadowRadius;
    public final float shadowOffset;
    public final TextPaint textPaint;
    public final Paint fillPaint;
    public final Paint bitmapPaint;

    public SubtitleRenderer(Context context) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{16843287, 16843288}, 0, 0);
        // Index 0 of the attribute array is read as a pixel size (default 0) and index 1 as a
        // float (default 1.0); the TypedArray is recycled right after.
        this.lineSpacingExtra = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = typedArrayObtainStyledAttributes.getFloat(1, 1.0f);
        typedArrayObtainStyledAttributes.recycle();
        // Two density-independent pixels rounded to whole pixels: 320 dpi gives 4 px and 240 dpi
        // gives 3 px; shadow radius and offset reuse this value.
        this.strokeWidth = Math.round((context.getResources().getDisplayMetrics().densityDpi * 2.0f) / 160.0f);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.shadowRadius;
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setAntiAlias(true);
        textPaint.setSubpixelText(true);
        Paint paint = new Paint();
        this.fillPaint = paint;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Paint paint2 = new Paint();
        this.bitmapPaint = paint2;
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
    }

    public final void draw(Canvas canvas, boolean isTextCue) {
        if (isTextCue) {
            Layout layout = textLayout;
            Layout edge = edgeLayout;
            if (layout != null && edge != null) {
                // Save and restore keep the translation from leaking into the caller's later
                // drawing.
                int saveCount = canvas.save();
                canvas.translate(textLeft, textTop);
                // The window box is skipped when its color is fully transparent; it widens by
                // textPaddingX on each side, so width 300 with padding 10 spans -10 to 310.
                if (Color.alpha(windowColor) > 0) {
                    fillPaint.setColor(windowColor);
                    canvas.drawRect(-textPaddingX, 0.0f, layout.getWidth() + textPaddingX, layout.getHeight(), fillPaint);
                }
                int type = edgeType;
                if (type == 1) {
                    // Outline: stroke the edge layout before drawing the text over it.
                    textPaint.setStrokeJoin(Paint.Join.ROUND);
                    textPaint.setStrokeWidth(strokeWidth);
                    textPaint.setColor(edgeColor);
                    textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    edge.draw(canvas);
                } else if (type == 2) {
                    // Drop shadow.
                    textPaint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, edgeColor);
                } else if (type == 3 || type == 4) {
                    // Raised (3) or depressed (4): light and dark shadows on opposite sides.
                    boolean raised = type == 3;
                    // -1 is opaque white; raised puts white up-left and the edge color down-right,
                    // depressed swaps them.
                    int firstColor = raised ? -1 : edgeColor;
                    int secondColor = raised ? edgeColor : -1;
                    // The shadows sit half the radius away on each side, so radius 4 places them
                    // at (-2,-2) and (2,2).
                    float offset = shadowRadius / 2.0f;
                    textPaint.setColor(foregroundColor);
                    textPaint.setStyle(Paint.Style.FILL);
                    textPaint.setShadowLayer(shadowRadius, -offset, -offset, firstColor);
                    edge.draw(canvas);
                    textPaint.setShadowLayer(shadowRadius, offset, offset, secondColor);
                }
                textPaint.setColor(foregroundColor);
                textPaint.setStyle(Paint.Style.FILL);
                layout.draw(canvas);
                // Clears the shadow because textPaint is reused and would otherwise carry it into
                // the next draw.
                textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                canvas.restoreToCount(saveCount);
            }
        } else {
            // The null source rect draws the whole bitmap, scaled into bitmapRect with filtering
            // from bitmapPaint.
            canvas.drawBitmap(bitmap, null, bitmapRect, bitmapPaint);
        }
    }
}
