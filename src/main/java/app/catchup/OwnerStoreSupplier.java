/*
 * Invokes the fragment provider and casts the result to ViewModelStoreOwner. CatchupFragment wraps
 * it in a lazy so the owner is resolved once and shared by the store getter and the extras
 * supplier.
 */
package app.catchup;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Function0 $ownerProducer;

    public OwnerStoreSupplier(FragmentProvider ownerProducer) {
        super(0);
        this.$ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
