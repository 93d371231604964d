/*
 * Shows a detail panel, inflated from item_details, with a logo and four text lines. The
 * constructor binds the five child views into the ItemDetailsBinding held in views, and every
 * setter and clear reads that binding. Each setLine method renders non-null text as HTML through
 * setHtmlText and makes the line visible; null hides the line. setLogo queues a load of the given
 * string into the logo through Coil's shared loader. clear blanks all four lines and hides the
 * logo.
 */
package com.welbera.androidiptv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import binding.ItemDetailsBinding;

import com.qvisiondeluxe.qd.R;

import app.data.settings.IptvUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DetailsView extends FrameLayout {
    /**
     * Assigned only at the end of the constructor, once all five views are found; otherwise the
     * constructor throws and no instance exists.
     */
    @NotNull
    public ItemDetailsBinding views;

    public DetailsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added by hand, so the inflated root becomes
        // this frame's only child.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_details, this, false);
        addView(inflate);
        // Track the id being looked up so a missing view can be reported by name
        int id = R.id.img_item_logo;
        ImageView imgItemLogo = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_item_logo);
        if (imgItemLogo != null) {
            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) inflate;
            id = R.id.txt_line1;
            TextView txtLine1 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_line1);
            if (txtLine1 != null) {
                id = R.id.txt_line2;
                TextView txtLine2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_line2);
                if (txtLine2 != null) {
                    id = R.id.txt_line3;
                    TextView txtLine3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_line3);
                    if (txtLine3 != null) {
                        id = R.id.txt_line4;
                        TextView txtLine4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_line4);
                        if (txtLine4 != null) {
                            this.views = new ItemDetailsBinding(imgItemLogo, txtLine1, txtLine2, txtLine3, txtLine4);
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds the id that failed: a missing
        // txt_line3, for example, leaves id at R.id.txt_line3, so the message names that resource.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the logo with GONE but leaves each text line's visibility as it was, only setting its
     * text to empty.
     */
    public final void clear() {
        ItemDetailsBinding itemDetailsBinding = this.views;
        View view = itemDetailsBinding.imgItemLogo;
        Intrinsics.checkNotNullExpressionValue(view, "imgItemLogo");
        view.setVisibility(8);
        itemDetailsBinding.txtLine1.setText("");
        itemDetailsBinding.txtLine2.setText("");
        itemDetailsBinding.txtLine3.setText("");
        itemDetailsBinding.txtLine4.setText("");
    }

    /**
     * Null makes the line INVISIBLE (4), so it keeps its space in the layout. An empty string is
     * still non-null, so it makes the line visible with no text.
     */
    public final void setLine1(@Nullable String str) {
        ItemDetailsBinding itemDetailsBinding = this.views;
        if (str != null) {
            TextView textView = itemDetailsBinding.txtLine1;
            Intrinsics.checkNotNullExpressionValue(textView, "txtLine1");
            IptvUtilsKt.setHtmlText(textView, str);
            View view = itemDetailsBinding.txtLine1;
            Intrinsics.checkNotNullExpressionValue(view, "txtLine1");
            view.setVisibility(0);
            return;
        }
        View view2 = itemDetailsBinding.txtLine1;
        Intrinsics.checkNotNullExpressionValue(view2, "txtLine1");
        view2.setVisibility(4);
    }

    /**
     * Unlike the other lines, null here sets GONE (8), so this line gives up its space. Non-null
     * text is passed to decorateRatingText after the HTML is set, so the decoration works on the
     * rendered text.
     */
    public final void setLine2(@Nullable String str) {
        ItemDetailsBinding itemDetailsBinding = this.views;
        if (str != null) {
            TextView textView = itemDetailsBinding.txtLine2;
            Intrinsics.checkNotNullExpressionValue(textView, "txtLine2");
            IptvUtilsKt.setHtmlText(textView, str);
            TextView textView2 = itemDetailsBinding.txtLine2;
            Intrinsics.checkNotNullExpressionValue(textView2, "txtLine2");
            IptvUtilsKt.decorateRatingText(textView2);
            View view = itemDetailsBinding.txtLine2;
            Intrinsics.checkNotNullExpressionValue(view, "txtLine2");
            view.setVisibility(0);
            return;
        }
        View view2 = itemDetailsBinding.txtLine2;
        Intrinsics.checkNotNullExpressionValue(view2, "txtLine2");
        view2.setVisibility(8);
    }

    public final void setLine3(@Nullable String str) {
        ItemDetailsBinding itemDetailsBinding = this.views;
        if (str != null) {
            TextView textView = itemDetailsBinding.txtLine3;
            Intrinsics.checkNotNullExpressionValue(textView, "txtLine3");
            IptvUtilsKt.setHtmlText(textView, str);
            View view = itemDetailsBinding.txtLine3;
            Intrinsics.checkNotNullExpressionValue(view, "txtLine3");
            view.setVisibility(0);
            return;
        }
        View view2 = itemDetailsBinding.txtLine3;
        Intrinsics.checkNotNullExpressionValue(view2, "txtLine3");
        view2.setVisibility(4);
    }

    public final void setLine4(@Nullable String str) {
        ItemDetailsBinding itemDetailsBinding = this.views;
        if (str != null) {
            TextView textView = itemDetailsBinding.txtLine4;
            Intrinsics.checkNotNullExpressionValue(textView, "txtLine4");
            IptvUtilsKt.setHtmlText(textView, str);
            View view = itemDetailsBinding.txtLine4;
            Intrinsics.checkNotNullExpressionValue(view, "txtLine4");
            view.setVisibility(0);
            return;
        }
        View view2 = itemDetailsBinding.txtLine4;
        Intrinsics.checkNotNullExpressionValue(view2, "txtLine4");
        view2.setVisibility(4);
    }

    /**
     * Null makes the logo INVISIBLE, whereas clear uses GONE. Non-null shows the view first, then
     * queues a Coil load decoded at 150 by 100 pixels with no transition set.
     */
    public final void setLogo(@Nullable String str) {
        ItemDetailsBinding itemDetailsBinding = this.views;
        if (str != null) {
            View view = itemDetailsBinding.imgItemLogo;
            Intrinsics.checkNotNullExpressionValue(view, "imgItemLogo");
            view.setVisibility(0);
            ImageView imageView = itemDetailsBinding.imgItemLogo;
            Intrinsics.checkNotNullExpressionValue(imageView, "imgItemLogo");
            Context context = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageLoader imageLoader = coil.Coil.imageLoader(context);
            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(context2);
            builder.data(str);
            builder.target(imageView);
            builder.size(150, 100);
            imageLoader.enqueue(builder.build());
            return;
        }
        View view2 = itemDetailsBinding.imgItemLogo;
        Intrinsics.checkNotNullExpressionValue(view2, "imgItemLogo");
        view2.setVisibility(4);
    }
}
