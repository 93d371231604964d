/*
 * Returns the ViewModelStore of the lazily resolved parent owner. The GuideViewModel built from it
 * is therefore shared with anything else that asks the parent's store for that class under the
 * default key.
 */
package app.pin2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResolverViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ResolverViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
