/*
 * Supplies creation extras for the pin view model from the lazily resolved store owner, which is
 * the parent fragment in the dialog.
 */
package app.pin;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class PinCreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy pinOwner;

    public PinCreationExtrasProvider(Lazy e0) {
        super(0);
        this.pinOwner = e0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        ViewModelStoreOwner owner0 = (ViewModelStoreOwner) this.pinOwner.getValue();
        // An owner without a default factory, or one whose extras are null, yields
        // CreationExtras.Empty instead of null.
        HasDefaultViewModelProviderFactory t_20 = owner0 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)owner0) : null;
        CreationExtras extras0 = t_20 == null ? null : t_20.getDefaultViewModelCreationExtras();
        return extras0 == null ? CreationExtras.Empty.INSTANCE : extras0;
    }
}
