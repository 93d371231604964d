/*
 * Returns the fragment it was built with, unchanged, so the local player's view model store and
 * default extras both come from the fragment itself.
 */
package com.welbera.androidiptv.player.local;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Uses the fragment itself as the view model store owner
public final class LocalPlayerFragment$special$$inlined$navGraphViewModels$default$1 extends Lambda implements Function0 {
    public final Fragment fragment;

    public LocalPlayerFragment$special$$inlined$navGraphViewModels$default$1(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
