/*
 * Casts the parent fragment returned by ParentFragmentProvider to ViewModelStoreOwner. This makes
 * UpdatePinDialog's GuideViewModel scoped to the parent fragment rather than to the dialog.
 */
package app.pin2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 $source;

    public ParentStoreOwnerProvider(ParentFragmentProvider source) {
        super(0);
        this.$source = source;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$source.invoke();
    }
}
