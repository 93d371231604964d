/*
 * Returns the dialog's parent fragment when invoked. requireParentFragment throws
 * IllegalStateException if the dialog has no parent fragment at that moment.
 */
package app.pin2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final UpdatePinDialog this$0;

    public ParentFragmentProvider(UpdatePinDialog updatePinDialog) {
        super(0);
        this.this$0 = updatePinDialog;
    }

    @Override
    public final Object invoke() {
        return this.this$0.requireParentFragment();
    }
}
