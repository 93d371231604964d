package com.welbera.androidiptv.auth;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import wb.Function0;

import xb.Lambda;

/**
 * Uses the owner's default creation extras when it provides a default factory, otherwise Empty.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0<a1.CreationExtras> {
    public final kb.e ownerLazy;

    public ViewModelFactoryProvider(kb.e ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final a1.CreationExtras invoke() {
        ViewModelStoreOwner viewModelStoreOwner = FragmentViewModelLazyKt.a(this.ownerLazy);
        boolean z = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
        a1.CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (z) {
            factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // Empty is used for both a non-factory owner and a null result, so callers never receive
        // null.
        return extras == null ? a1.CreationExtras.Empty.INSTANCE : extras;
    }
}
