/*
 * Returns the view model store of the lazily resolved owner, which is the parent fragment in the
 * pin dialog, so the view model is kept there.
 */
package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class PinViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy pinOwner;

    public PinViewModelStoreProvider(Lazy e0) {
        super(0);
        this.pinOwner = e0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.pinOwner.getValue()).getViewModelStore();
    }
}
