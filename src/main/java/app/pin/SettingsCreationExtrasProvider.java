/*
 * Supplies creation extras for the settings view model from the lazily resolved store owner, which
 * in the pin dialog is the dialog fragment itself.
 */
package app.pin;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class SettingsCreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy settingsOwner;

    public SettingsCreationExtrasProvider(Lazy e0) {
        super(0);
        this.settingsOwner = e0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        ViewModelStoreOwner owner0 = (ViewModelStoreOwner) this.settingsOwner.getValue();
        // If the owner has no default factory, or its extras are null, CreationExtras.Empty is
        // used, so the result is never null.
        HasDefaultViewModelProviderFactory t_20 = owner0 instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory)owner0) : null;
        CreationExtras extras0 = t_20 == null ? null : t_20.getDefaultViewModelCreationExtras();
        return extras0 == null ? CreationExtras.Empty.INSTANCE : extras0;
    }
}
