/*
 * Image view whose tint comes from a color state list. The tint is read at construction from the
 * first attribute of the IconView styleable and can be changed later through setColor. The color
 * field always holds the last tint applied through setColor.
 */
package com.welbera.androidiptv.views;

import com.qvisiondeluxe.qd.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IconView extends AppCompatImageView {
    @Nullable
    public ColorStateList color;

    public IconView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.IconView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(s\u2026efStyleAttr, defStyleRes)");
        // Index 0 is the first attribute in R.styleable.IconView. getColorStateList gives null
        // when that attribute is absent, and a null tint list leaves the image untinted.
        setColor(obtainStyledAttributes.getColorStateList(0));
        // The TypedArray must be recycled after reading, and it must not be read again afterwards.
        obtainStyledAttributes.recycle();
    }

    public final void setColor(@Nullable ColorStateList colorStateList) {
        this.color = colorStateList;
        setImageTintList(colorStateList);
    }

    @Nullable
    public final ColorStateList getColor() {
        return this.color;
    }
}
