/*
 * Returns the parent fragment of the captured pin dialog; requireParentFragment throws
 * IllegalStateException when the dialog has no parent fragment.
 */
package app.pin;

import kotlin.jvm.internal.Lambda;

public final class OwnerProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final PinDialogFragment fragment;

    public OwnerProvider(PinDialogFragment pinDialogFragment0) {
        super(0);
        this.fragment = pinDialogFragment0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return this.fragment.requireParentFragment();
    }
}
