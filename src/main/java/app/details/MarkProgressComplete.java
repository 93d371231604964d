/*
 * Callback with no arguments that sets the owning fragment's shared progress value to 100.0 and
 * returns Unit, so the progress reads as complete.
 */
package app.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MarkProgressComplete extends Lambda implements Function0 {

    public MarkProgressComplete(BaseDetailsFragment baseDetailsFragment) {
        super(0);
        owner = baseDetailsFragment;
    }

    @Override
    public final Object invoke() {
        owner.getSharedViewModel().progress.setValue(100.0f);
        return Unit.INSTANCE;
    }
    public final BaseDetailsFragment owner;
}
