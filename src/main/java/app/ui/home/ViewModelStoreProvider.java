/*
 * Yields the ViewModelStore of the owner held in the shared lazy; because this and
 * CreationExtrasProvider read the same lazy, the owner is resolved only once.
 */
package app.ui.home;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    public ViewModelStoreProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }

    @Override
    public final Object invoke() {
        Lazy owner = this.lazyOwner;
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
