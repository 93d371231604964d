/*
 * Supplies the CreationExtras used when the fragment's view model is created, taking them from the
 * shared owner when that owner offers them.
 */
package app.ui.list;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

    /**
     * This is the same lazy that ViewModelStoreOwnerProvider uses, so the store and the extras
     * come from one owner.
     */
    public final Lazy owner;

    public CreationExtrasProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        CreationExtras extras = null;
        // Reading the lazy resolves the owner on first use. An owner that is not a
        // ViewModelStoreOwner fails this cast.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.owner.getValue();
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = (owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null);
        if (hasDefaultViewModelProviderFactory != null) {
            extras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        }

        // Falls back to the empty extras when the owner supplies none.
        return extras == null ? CreationExtras.Empty.INSTANCE : (Object) extras;
    }
}
