/*
 * Returns the view model store of the lazily resolved owner, which in the pin dialog is the dialog
 * itself, so the settings view model is kept in the dialog's own store.
 */
package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class SettingsViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy settingsOwner;

    public SettingsViewModelStoreProvider(Lazy e0) {
        super(0);
        this.settingsOwner = e0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.settingsOwner.getValue()).getViewModelStore();
    }
}
