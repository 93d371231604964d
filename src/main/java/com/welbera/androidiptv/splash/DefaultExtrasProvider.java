/*
 * Produces the default CreationExtras for creating a view model, reading them from the owner held
 * in a shared lazy. The owner is resolved on the first call. When the owner lacks a default
 * factory, or it returns null extras, the empty extras singleton is returned instead.
 */
package com.welbera.androidiptv.splash;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Lazy lazyOwner;

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyOwner.getValue();
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory factoryOwner;
        // AndroidX fragments implement this interface, so with a fragment as the owner its own
        // default extras are used.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        if (extras != null) {
            return extras;
        }
        // Reached for owners without a default factory, or when that factory gives null extras.
        return CreationExtras.Empty.INSTANCE;
    }

    public DefaultExtrasProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
