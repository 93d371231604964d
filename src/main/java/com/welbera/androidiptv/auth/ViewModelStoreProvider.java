package com.welbera.androidiptv.auth;

import androidx.fragment.app.o_2;

import wb.Function0;

import xb.Lambda;

/**
 * Supplies the store of the lazily resolved owner, so the view model lives as long as that owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final kb.e ownerLazy;

    public ViewModelStoreProvider(kb.e ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return o_2.c(this.ownerLazy, "owner.viewModelStore");
    }
}
