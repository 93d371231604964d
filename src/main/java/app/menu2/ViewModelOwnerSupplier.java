/*
 * Casts the fragment returned by the wrapped supplier to ViewModelStoreOwner. SettingsFragment
 * wraps this in an unsynchronized lazy, so the owner is resolved only once.
 */
package app.menu2;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelOwnerSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 supplier;

    public ViewModelOwnerSupplier(FragmentSupplier fragmentSupplier) {
        super(0);
        this.supplier = fragmentSupplier;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
