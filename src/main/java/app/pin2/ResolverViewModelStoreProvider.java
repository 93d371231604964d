package app.pin2;

import androidx.fragment.app.o_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the view-model store from the parent owner, so GuideViewModel is shared at that scope.
 */
public final class ResolverViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy $owner$delegate;

    public ResolverViewModelStoreProvider(Lazy ownerDelegate) {
        super(0);
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final Object invoke() {
        return o_2.c(this.$owner$delegate, "owner.viewModelStore");
    }
}
