/*
 * Calls the wrapped owner producer and casts its result to ViewModelStoreOwner; the local fragment
 * wraps this in a lazy, so the owner is resolved once.
 */
package com.welbera.androidiptv.player.local;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LocalPlayerFragment$special$$inlined$navGraphViewModels$default$2 extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public LocalPlayerFragment$special$$inlined$navGraphViewModels$default$2(LocalPlayerFragment$special$$inlined$navGraphViewModels$default$1 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // A producer result that is not a ViewModelStoreOwner fails here with a
        // ClassCastException.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
