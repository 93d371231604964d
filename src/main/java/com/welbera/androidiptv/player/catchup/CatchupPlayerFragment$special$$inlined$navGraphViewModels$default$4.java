/*
 * Supplies the creation extras used when the catchup view model is first built. When the owner
 * implements HasDefaultViewModelProviderFactory, its default extras are used; otherwise
 * CreationExtras.Empty is used. It reads the same lazy owner as the store supplier, so both work
 * from one owner.
 */
package com.welbera.androidiptv.player.catchup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

// Supplies the owner's default creation extras, or empty extras
public final class CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$4 extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        // With the fragment as the owner this check is true, because androidx Fragment implements
        // HasDefaultViewModelProviderFactory, so the fragment's default extras are taken.
        boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (hasDefaults) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        // A null result falls back to the empty extras, so the view model creation never receives
        // null.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public CatchupPlayerFragment$special$$inlined$navGraphViewModels$default$4(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
