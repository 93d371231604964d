/*
 * Returns the view model store of the owner held in a shared lazy; reading the lazy here resolves
 * the owner on first use, and the catchup view model is kept in that store.
 */
package com.welbera.androidiptv.player.catchup;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

// Supplies the owner's view model store
public final class CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$3 extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }

    public CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$3(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
