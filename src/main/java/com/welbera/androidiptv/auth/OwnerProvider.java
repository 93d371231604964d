/*
 * Turns the fragment supplier into a ViewModelStoreOwner supplier by casting whatever that
 * supplier returns. An object that is not a store owner fails with ClassCastException.
 */
package com.welbera.androidiptv.auth;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 fragmentProvider;

    public OwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
