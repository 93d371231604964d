package com.welbera.androidiptv.player.movies;

import androidx.fragment.app.o_2;

import kb.Lazy;

import wb.Function0;

import xb.Lambda;

/**
 * Supplies the lazily resolved owner's view model store when the view model is created.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        return o_2.c(lazyOwner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
