/*
 * Resolves the shared lazy owner and returns its ViewModelStore, which decides where the view
 * model is kept and how long it lives.
 */
package app.channels;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }

    public ViewModelStoreSupplier(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
