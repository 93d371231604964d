/*
 * Returns the ViewModelStore of the owner held in the shared lazy, resolving that owner on the
 * first call.
 */
package app.ui.list;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreOwnerProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Throws ClassCastException if the lazy yields something that is not a
        // ViewModelStoreOwner.
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
