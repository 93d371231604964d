package com.welbera.androidiptv.splash;

import android.view.View;

import app.databinding.FragmentSplashBinding;

import wb.Function1;

import xb.Intrinsics;
import xb.k_2;

/**
 * A singleton reference to FragmentSplashBinding.bind, used by the view binding delegate to bind
 * the splash view.
 */
public final class BindingFactory extends k_2 implements Function1<View, FragmentSplashBinding> {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        super(1, FragmentSplashBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/FragmentSplashBinding;");
    }

    @Override
    public final FragmentSplashBinding invoke(View p0) {
        Intrinsics.f(p0, "p0");
        return FragmentSplashBinding.bind(p0);
    }
}
