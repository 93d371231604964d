/*
 * Sets a TextView's line height from dimensions in a text appearance style, but only when the
 * textAppearanceLineHeightEnabled theme flag is on (it defaults to true). In the constructor this
 * happens only when the view's own attributes give no size. It happens again on each
 * setTextAppearance call. resolveDimension takes the first non-negative size among the given
 * TypedArray indices and follows theme attribute references; applyLineHeight passes that size to
 * setLineHeight.
 */
package linetext;

import app.styleable.TextStyleables;
import app.theme.ThemeUtils;
import app.theme.ContextHelper;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.qvisiondeluxe.qd.R;

/**
 * [LineHeightTextView] is an [AppCompatTextView] that applies a line height taken from its own
 * attributes or, failing that, from its text appearance.
 * */
public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(
            ContextHelper.wrap(context, attrs, android.R.attr.textViewStyle, 0),
                attrs,
                android.R.attr.textViewStyle
        );

        // getContext() returns the wrapped context passed to super, so theme lookups use it rather
        // than the raw argument.
        Context themedContext = getContext();
        boolean enabled = ThemeUtils.getBoolean(
            themedContext,
            R.attr.textAppearanceLineHeightEnabled,
            true
        );

        if (enabled) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray array = theme.obtainStyledAttributes(
                    attrs,
                    TextStyleables.LINE_HEIGHT_VIEW_ATTRS,
                    android.R.attr.textViewStyle,
                    0
            );

            // Indices 1 and 2 of the view's own attributes are tried in order; only when neither
            // yields a size is the text appearance read.
            int tmpLineHeight = resolveDimension(themedContext, array, 1, 2);
            array.recycle();

            if(tmpLineHeight == -1){
                // The first array was already recycled and must not be reused, so the attributes
                // are obtained again to read the text appearance at index 0.
                array = theme.obtainStyledAttributes(
                        attrs,
                        TextStyleables.LINE_HEIGHT_VIEW_ATTRS,
                        android.R.attr.textViewStyle,
                        0
                );

                int textAppearanceResId = array.getResourceId(0, -1);
                array.recycle();

                if (textAppearanceResId != -1) {
                 applyLineHeight(textAppearanceResId, theme);
                }
            }
        }
    }

    public final void applyLineHeight(int textAppearanceResId, Resources.Theme theme) {
        TypedArray array = theme.obtainStyledAttributes(textAppearanceResId, TextStyleables.LINE_HEIGHT_STYLE_ATTRS);
        int lineHeight = resolveDimension(getContext(), array, 1, 2);
        array.recycle();
        // A -1 result, meaning no index held a size, leaves the current line height unchanged.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    /**
     * Applies the line height of the new text appearance when the theme enables it.
     * */
    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        boolean enabled = ThemeUtils.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true);

        if (enabled) {
            applyLineHeight(resId, context.getTheme());
        }
    }

    /**
     *  Returns the first non-negative pixel size found at the given indices of a [TypedArray],
     *  resolving theme attribute references, or -1 if there is none. */
    public static int resolveDimension(
            Context context,
            TypedArray a,
            int... attrs
    ) {
        int result = -1;
        // The loop stops at the first index that gives a size of zero or more, and with no indices
        // it returns -1 at once. For example, if index 1 is unset it gives -1, and if index 2 is
        // set to 20px the result is 20.
        for (int index = 0, N = attrs.length; index < N && result < 0; index++) {
            int attr = attrs[index];
            TypedValue value = new TypedValue();

            // A TYPE_ATTRIBUTE value is a theme reference whose data holds the attribute id, so
            // the size is read from the current theme instead.
            if (a.getValue(attr, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray dimension = context.getTheme().obtainStyledAttributes(
                        new int[] {value.data}
                );

                result = dimension.getDimensionPixelSize(0, -1);
                dimension.recycle();
            } else {
                result = a.getDimensionPixelSize(attr, -1);
            }
        }

        return result;
    }

}
