/*
 * Turns the owner-producing function into one that returns a ViewModelStoreOwner by casting its
 * result; a Fragment passes the cast because AndroidX fragments implement that interface.
 */
package com.welbera.androidiptv.player.movies;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    public final Function0 ownerProvider;

    public ViewModelStoreOwnerProvider(OwnerFragmentProvider ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProvider.invoke();
    }
}
