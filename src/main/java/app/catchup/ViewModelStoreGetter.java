/*
 * Gives the view-model lazy the ViewModelStore of the owner held in the shared lazy, resolving
 * that owner on first call, so the catch-up view model lives in the fragment's own store.
 */
package app.catchup;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ViewModelStoreGetter(Lazy ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
