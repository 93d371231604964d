/*
 * Returns the view-model store of the owner held by the shared lazy, so GuideViewModel lives in
 * the settings fragment's own store.
 */
package app.menu2;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.Lazy lazy;

    public ViewModelStoreSupplier(kotlin.Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
    }
}
