package com.welbera.androidiptv.player.movies;

import androidx.fragment.app.Fragment;

import wb.Function0;

import xb.Lambda;

/**
 * Returns the fragment itself as the owner of the view model store.
 */
public final class OwnerFragmentProvider extends Lambda implements Function0<Fragment> {
    public final Fragment fragment;

    public OwnerFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
