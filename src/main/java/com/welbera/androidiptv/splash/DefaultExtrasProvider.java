package com.welbera.androidiptv.splash;

import a1.CreationExtras;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kb.Lazy;

import wb.Function0;

import xb.Lambda;

/**
 * Uses the creation extras from the owner's default factory when it has them. If the owner has no
 * default factory, or its extras are null, Empty is returned, so this never returns null.
 */
public final class DefaultExtrasProvider extends Lambda implements Function0<CreationExtras> {
    public final Lazy lazyOwner;

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(lazyOwner);
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.d();
        }
        if (extras != null) {
            return extras;
        }
        return CreationExtras.Empty.b;
    }

    public DefaultExtrasProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
