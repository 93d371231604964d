// Stand-in for com.github.anastr:speedviewlib's Gauge (the library is not served): a plain View
// that keeps a speed and draws it as an arc and a number. Only the members the app calls.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public abstract class Gauge extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float maxSpeed = 100f;
    private float speed;
    private boolean withTremble = true;

    public Gauge(Context context) {
        this(context, null);
    }

    public Gauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(24f);
        arcPaint.setColor(Color.rgb(0, 188, 212));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(48f);
    }

    public float getSpeed() {
        return speed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    /** Moves the needle to the speed at once, kept within 0..maxSpeed. */
    public void setSpeedAt(float speed) {
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        invalidate();
    }

    public boolean isWithTremble() {
        return withTremble;
    }

    /**
     * The value is only stored and nothing trembles, unlike speedviewlib, whose needle shakes
     * around the speed while this is on.
     */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    /** Stops any movement; this stand-in has no animation, so the needle simply stays. */
    public void stop() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = arcPaint.getStrokeWidth();
        arcBounds.set(pad, pad, getWidth() - pad, getHeight() - pad);
        // A 270 degree dial that starts at the lower left.
        canvas.drawArc(arcBounds, 135f, 270f * speed / maxSpeed, false, arcPaint);
        canvas.drawText(String.format(Locale.US, "%.2f", speed), getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
