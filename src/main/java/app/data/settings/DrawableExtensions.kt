package app.data.settings

import android.graphics.drawable.Drawable

/*
 * Extension forms of the drawable helpers in [DrawableUtilsKt].
 */

fun Drawable.applyColorAndStroke(color: Int, strokeColor: Int, strokeWidth: Int) =
    DrawableUtilsKt.applyColorAndStroke(this, color, strokeColor, strokeWidth)

/**
 * The arguments are passed on in the same order: start, center, end.
 */
fun Drawable.applyGradientColors(start: Int, center: Int, end: Int) =
    DrawableUtilsKt.applyGradientColors(this, start, center, end)
