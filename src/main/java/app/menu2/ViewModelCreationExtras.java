/*
 * Supplies creation extras to SettingsFragment's view-model lazy. It resolves the shared owner
 * lazy and returns that owner's default extras when it provides them. Otherwise, or when they are
 * null, it returns CreationExtras.Empty, so creation always receives a non-null value.
 */
package app.menu2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelCreationExtras extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy lazy;

    public ViewModelCreationExtras(kotlin.Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        boolean isExtrasOwner = owner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory extrasOwner;
        if (isExtrasOwner) {
            extrasOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            extrasOwner = null;
        }
        if (extrasOwner != null) {
            extras = extrasOwner.getDefaultViewModelCreationExtras();
        }
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
