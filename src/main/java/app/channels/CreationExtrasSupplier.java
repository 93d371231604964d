/*
 * Supplies the creation extras for the lazily built view model, taking them from the store owner
 * when it offers defaults.
 */
package app.channels;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        // An owner that is not a HasDefaultViewModelProviderFactory, or that returns null, falls
        // back to the empty extras, so the result is never null.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        CreationExtras extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public CreationExtrasSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
