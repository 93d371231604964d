/*
 * ViewPump interceptor that lets the chain inflate each view first, then applies theme attributes
 * from that view's XML tag. It reads three TypedArrays in turn, THEMED_VIEW, EPG_VIEWER and
 * ICON_VIEW, and recycles each one before obtaining the next. Each attribute is applied only when
 * it is set and the view is of the matching type. The view is changed in place and the same
 * InflateResult is returned.
 */
package app.theme;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import app.res.ThemeStyleable;

import com.welbera.androidiptv.views.IconView;
import com.welbera.epg.EPGViewer;

import io.github.inflationx.viewpump.InflateResult;
import io.github.inflationx.viewpump.Interceptor;

import org.jetbrains.annotations.NotNull;

public final class StyleAttrInflater implements Interceptor {
    @Override
    @NotNull
    public final InflateResult intercept(@NotNull Interceptor.Chain chain) {
        // The chain proceeds first so the view exists before it is styled. result.view() can be
        // null, which the checks below handle.
        InflateResult result = chain.proceed(chain.request());
        // With no default style attribute or resource, values come only from the XML tag, its
        // style attribute or the theme.
        TypedArray obtainStyledAttributes = result.context().obtainStyledAttributes(result.attrs(), ThemeStyleable.THEMED_VIEW, 0, 0);
        // -1 marks an unset attribute. Index 2 is taken as a drawable resource for the background
        // of any non-null view.
        int resourceId = obtainStyledAttributes.getResourceId(2, -1);
        if (resourceId != -1) {
            View view = result.view();
            if (view != null) {
                view.setBackground(ContextCompat.getDrawable(result.context(), resourceId));
            }
        }
        int resourceId2 = obtainStyledAttributes.getResourceId(3, -1);
        if (resourceId2 != -1) {
            View view = result.view();
            // Views that are not ImageViews ignore index 3.
            ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
            if (imageView != null) {
                imageView.setImageDrawable(ContextCompat.getDrawable(result.context(), resourceId2));
            }
        }
        int resourceId3 = obtainStyledAttributes.getResourceId(0, -1);
        if (resourceId3 != -1) {
            View view = result.view();
            // The check matches TextView subclasses such as buttons and edit fields. Index 0 sets
            // the text color as a state list, so pressed and focused colors can differ.
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(ContextCompat.getColorStateList(result.context(), resourceId3));
            }
        }
        int resourceId4 = obtainStyledAttributes.getResourceId(1, -1);
        if (resourceId4 != -1) {
            View view = result.view();
            if (view instanceof TextView) {
                ((TextView) view).setHintTextColor(ContextCompat.getColorStateList(result.context(), resourceId4));
            }
        }
        int resourceId5 = obtainStyledAttributes.getResourceId(4, -1);
        if (resourceId5 != -1) {
            View view = result.view();
            // Only AppCompatSeekBar views take the thumb drawable from index 4, so a plain SeekBar
            // is skipped.
            AbsSeekBar seekBar = view instanceof AppCompatSeekBar ? (AppCompatSeekBar) view : null;
            if (seekBar != null) {
                seekBar.setThumb(ContextCompat.getDrawable(result.context(), resourceId5));
            }
        }
        int resourceId6 = obtainStyledAttributes.getResourceId(5, -1);
        if (resourceId6 != -1) {
            View view = result.view();
            ProgressBar progressBar = view instanceof ProgressBar ? (ProgressBar) view : null;
            if (progressBar != null) {
                // Indexes 5 and 6 tint the determinate and indeterminate drawables separately, so
                // a ProgressBar can carry either tint or both.
                progressBar.setProgressTintList(ContextCompat.getColorStateList(result.context(), resourceId6));
            }
        }
        int resourceId7 = obtainStyledAttributes.getResourceId(6, -1);
        if (resourceId7 != -1) {
            View view = result.view();
            ProgressBar progressBar2 = view instanceof ProgressBar ? (ProgressBar) view : null;
            if (progressBar2 != null) {
                progressBar2.setIndeterminateTintList(ContextCompat.getColorStateList(result.context(), resourceId7));
            }
        }
        // The array must be recycled before another one is obtained, because TypedArrays are
        // pooled and reused.
        obtainStyledAttributes.recycle();
        // This array is obtained and recycled for every inflated view, but indexes 10 and 11 are
        // read only for EPGViewer.
        TypedArray obtainStyledAttributes2 = result.context().obtainStyledAttributes(result.attrs(), ThemeStyleable.EPG_VIEWER, 0, 0);
        if (result.view() instanceof EPGViewer) {
            int resourceId8 = obtainStyledAttributes2.getResourceId(10, -1);
            int resourceId9 = obtainStyledAttributes2.getResourceId(11, -1);
            if (resourceId8 != -1) {
                View view = result.view();
                EPGViewer ePGViewer = view instanceof EPGViewer ? (EPGViewer) view : null;
                if (ePGViewer != null) {
                    // ContextCompat.getColor resolves a single color int, not a state list,
                    // because the EPG setters take plain colors.
                    ePGViewer.setEventLayoutBackgroundSelected(ContextCompat.getColor(result.context(), resourceId8));
                }
            }
            if (resourceId9 != -1) {
                View view = result.view();
                EPGViewer ePGViewer2 = view instanceof EPGViewer ? (EPGViewer) view : null;
                if (ePGViewer2 != null) {
                    ePGViewer2.setEventLayoutTextColor(ContextCompat.getColor(result.context(), resourceId9));
                }
            }
        }
        obtainStyledAttributes2.recycle();
        TypedArray obtainStyledAttributes3 = result.context().obtainStyledAttributes(result.attrs(), ThemeStyleable.ICON_VIEW, 0, 0);
        int resourceId10 = obtainStyledAttributes3.getResourceId(0, -1);
        if (resourceId10 != -1) {
            View view = result.view();
            IconView iconView = view instanceof IconView ? (IconView) view : null;
            if (iconView != null) {
                // Index 0 of ICON_VIEW sets an IconView's color as a state list.
                iconView.setColor(ContextCompat.getColorStateList(result.context(), resourceId10));
            }
        }
        obtainStyledAttributes3.recycle();
        return result;
    }
}
