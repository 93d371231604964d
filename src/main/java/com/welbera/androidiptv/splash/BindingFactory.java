/*
 * A function reference to FragmentSplashBinding.bind, shared through the single INSTANCE and given
 * to the view-binding delegate, which calls it with the fragment's view to get the binding.
 */
package com.welbera.androidiptv.splash;

import android.view.View;

import app.databinding.FragmentSplashBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        super(1, FragmentSplashBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/FragmentSplashBinding;", 0);
    }

    public final FragmentSplashBinding invoke(View p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentSplashBinding.bind(p0);
    }

    @Override
    public final Object invoke(Object p0) {
        return invoke((View) p0);
    }
}
