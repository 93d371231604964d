package com.welbera.androidiptv.auth;

import androidx.fragment.app.Fragment;

import wb.Function0;

import xb.Lambda;

/**
 * Returns the fragment it was given, used as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
