/*
 * Builds FragmentAuthBinding from an inflated auth layout and serves as a function reference to
 * FragmentAuthBinding.bind, which the view binding delegate calls. It checks in turn for the
 * background image, the logo and the loader, and throws naming the first one that is missing.
 */
package com.welbera.androidiptv.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentAuthBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {

    public static final BindingFactory BINDER = new BindingFactory();

    public BindingFactory() {
        super(1, FragmentAuthBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/FragmentAuthBinding;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "p0");
        // id always holds the view being checked, so the message names the first missing child.
        // For example, with a background but no logo, the checks stop with id set to imgLogo.
        int id = com.qvisiondeluxe.qd.R.id.img_background;
        if ((ImageView) ViewBindings.findChildViewById(view, com.qvisiondeluxe.qd.R.id.img_background) != null) {
            id = com.qvisiondeluxe.qd.R.id.imgLogo;
            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(view, com.qvisiondeluxe.qd.R.id.imgLogo);
            if (imgLogo != null) {
                id = com.qvisiondeluxe.qd.R.id.loader;
                if ((ProgressBar) ViewBindings.findChildViewById(view, com.qvisiondeluxe.qd.R.id.loader) != null) {
                    // The root must be a ConstraintLayout or this cast throws; only the logo view
                    // is kept in the binding.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    return new FragmentAuthBinding(imgLogo);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
