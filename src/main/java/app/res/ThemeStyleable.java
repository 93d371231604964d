package app.res;

import com.qvisiondeluxe.qd.R;

/**
 * Attribute sets that StyleAttrInflater reads from each inflated view, to apply the resources
 * again through the themed resources. Like any styleable, each array is sorted by attribute id.
 */
public final class ThemeStyleable {
    /**
     * Index 0 text colour, 1 hint colour, 2 background, 3 image, 4 seek-bar thumb, 5 progress
     * tint, 6 indeterminate tint.
     */
    public static final int[] THEMED_VIEW = {
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.background,
            android.R.attr.src,
            android.R.attr.thumb,
            android.R.attr.progressTint,
            android.R.attr.indeterminateTint
    };

    /** The EPG grid's attributes; index 10 the selected event background, 11 the event text colour. */
    public static final int[] EPG_VIEWER = R.styleable.EPGViewer;

    /** Index 0 the icon colour. */
    public static final int[] ICON_VIEW = R.styleable.IconView;

    /**
     * Constants only, so it is never instantiated. The indexes in the comments above are positions
     * in each array; an attribute inserted out of order shifts them.
     */
    private ThemeStyleable() {
    }
}
