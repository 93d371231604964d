/*
 * Wraps another no-argument function and casts its result to ViewModelStoreOwner. Around
 * OwnerProvider it yields the parent fragment, and a result that is not a store owner throws
 * ClassCastException.
 */
package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class ActivityStoreOwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 provider;

    public ActivityStoreOwnerProvider(OwnerProvider ownerProvider0) {
        super(0);
        this.provider = ownerProvider0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
