package app.theme;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.res.ThemeStyleable;

import com.welbera.androidiptv.views.IconView;
import com.welbera.epg.EPGViewer;

import db.c_2;
import db.d_2;

import org.jetbrains.annotations.NotNull;

/**
 * Chained inflation step: after the view is created, it applies theme attributes read from the
 * view's XML attributes.
 */
public final class StyleAttrInflater implements d_2 {
    @Override
    @NotNull
    public final c_2 a(@NotNull eb.b_2 chain) {
        c_2 result = chain.a(chain.c);
        // Every attribute defaults to -1, and -1 means "not set", so an absent attribute leaves
        // the view unchanged.
        TypedArray obtainStyledAttributes = result.c.obtainStyledAttributes(result.d, ThemeStyleable.THEMED_VIEW, 0, 0);
        int resourceId = obtainStyledAttributes.getResourceId(2, -1);
        if (resourceId != -1) {
            View view = result.a;
            if (view != null) {
                // The background applies to any view. The attributes after it apply only when the
                // view has the matching type.
                view.setBackground(b0.a_2.c_2.b(result.c, resourceId));
            }
        }
        int resourceId2 = obtainStyledAttributes.getResourceId(3, -1);
        if (resourceId2 != -1) {
            View view = result.a;
            ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
            if (imageView != null) {
                imageView.setImageDrawable(b0.a_2.c_2.b(result.c, resourceId2));
            }
        }
        int resourceId3 = obtainStyledAttributes.getResourceId(0, -1);
        if (resourceId3 != -1) {
            View view = result.a;
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(b0.a_2.c(result.c, resourceId3));
            }
        }
        int resourceId4 = obtainStyledAttributes.getResourceId(1, -1);
        if (resourceId4 != -1) {
            View view = result.a;
            if (view instanceof TextView) {
                ((TextView) view).setHintTextColor(b0.a_2.c(result.c, resourceId4));
            }
        }
        int resourceId5 = obtainStyledAttributes.getResourceId(4, -1);
        if (resourceId5 != -1) {
            View view = result.a;
            // Only AppCompatSeekBar gets a thumb, so a plain SeekBar is left alone.
            AbsSeekBar seekBar = view instanceof AppCompatSeekBar ? (AppCompatSeekBar) view : null;
            if (seekBar != null) {
                seekBar.setThumb(b0.a_2.c_2.b(result.c, resourceId5));
            }
        }
        int resourceId6 = obtainStyledAttributes.getResourceId(5, -1);
        if (resourceId6 != -1) {
            View view = result.a;
            ProgressBar progressBar = view instanceof ProgressBar ? (ProgressBar) view : null;
            if (progressBar != null) {
                progressBar.setProgressTintList(b0.a_2.c(result.c, resourceId6));
            }
        }
        int resourceId7 = obtainStyledAttributes.getResourceId(6, -1);
        if (resourceId7 != -1) {
            View view = result.a;
            ProgressBar progressBar2 = view instanceof ProgressBar ? (ProgressBar) view : null;
            if (progressBar2 != null) {
                progressBar2.setIndeterminateTintList(b0.a_2.c(result.c, resourceId7));
            }
        }
        // Each TypedArray is recycled before the next one is obtained, so only one is held at a
        // time.
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = result.c.obtainStyledAttributes(result.d, ThemeStyleable.EPG_VIEWER, 0, 0);
        // Both EPG attributes are read only for EPGViewer instances, but the array is recycled
        // either way.
        if (result.a instanceof EPGViewer) {
            int resourceId8 = obtainStyledAttributes2.getResourceId(10, -1);
            int resourceId9 = obtainStyledAttributes2.getResourceId(11, -1);
            if (resourceId8 != -1) {
                View view = result.a;
                EPGViewer ePGViewer = view instanceof EPGViewer ? (EPGViewer) view : null;
                if (ePGViewer != null) {
                    // The EPG setters take a value from b0.a_2.b, not the drawable and color-list
                    // helpers used above.
                    ePGViewer.setEventLayoutBackgroundSelected(b0.a_2.b(result.c, resourceId8));
                }
            }
            if (resourceId9 != -1) {
                View view = result.a;
                EPGViewer ePGViewer2 = view instanceof EPGViewer ? (EPGViewer) view : null;
                if (ePGViewer2 != null) {
                    ePGViewer2.setEventLayoutTextColor(b0.a_2.b(result.c, resourceId9));
                }
            }
        }
        obtainStyledAttributes2.recycle();
        TypedArray obtainStyledAttributes3 = result.c.obtainStyledAttributes(result.d, ThemeStyleable.ICON_VIEW, 0, 0);
        int resourceId10 = obtainStyledAttributes3.getResourceId(0, -1);
        if (resourceId10 != -1) {
            View view = result.a;
            IconView iconView = view instanceof IconView ? (IconView) view : null;
            if (iconView != null) {
                iconView.setColor(b0.a_2.c(result.c, resourceId10));
            }
        }
        obtainStyledAttributes3.recycle();
        // The result is always returned, even when no attribute matched.
        return result;
    }
}
