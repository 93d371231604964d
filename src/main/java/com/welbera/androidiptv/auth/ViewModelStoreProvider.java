/*
 * Returns the ViewModelStore of the owner held in the shared lazy, so the view model lives in that
 * store and is cleared with it; for AuthFragment the owner is the fragment itself.
 */
package com.welbera.androidiptv.auth;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final kotlin.Lazy ownerLazy;

    public ViewModelStoreProvider(kotlin.Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
