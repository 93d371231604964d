/*
 * Supplies the CreationExtras used when the view model is created, taken from the store owner held
 * in the shared lazy. The result is the owner's default extras when it has any, and
 * CreationExtras.Empty otherwise.
 */
package com.welbera.androidiptv.auth;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<androidx.lifecycle.viewmodel.CreationExtras> implements Function0<androidx.lifecycle.viewmodel.CreationExtras> {
    public final kotlin.Lazy ownerLazy;

    public ViewModelFactoryProvider(kotlin.Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke() {
        // Reading ownerLazy here resolves the owner for the first time if the store provider has
        // not already done so.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // Owners that do not implement HasDefaultViewModelProviderFactory, or that return null
        // extras, get CreationExtras.Empty, so the result is never null.
        boolean z = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory;
        androidx.lifecycle.viewmodel.CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        if (z) {
            factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE : extras;
    }
}
