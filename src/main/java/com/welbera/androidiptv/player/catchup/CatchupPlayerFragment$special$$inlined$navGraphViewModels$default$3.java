package com.welbera.androidiptv.player.catchup;

import androidx.fragment.app.o_2;

import functions.Function0;

import jvm.Lambda;

import lang.Lazy;

// Supplies the owner's view model store
public final class CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$3 extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        // The owner is only resolved when the store is first asked for.
        return o_2.c(owner, "owner.viewModelStore");
    }

    public CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$3(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
