/*
 * Wraps a FragmentProvider and casts the fragment it returns to ViewModelStoreOwner, so that
 * fragment's own view model store and extras can be resolved.
 */
package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

public final class FragmentStoreOwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 provider;

    public FragmentStoreOwnerProvider(FragmentProvider fragmentProvider0) {
        super(0);
        this.provider = fragmentProvider0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
