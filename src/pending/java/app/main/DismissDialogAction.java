/*
 * Shared two-argument callback that dismisses the dialog passed as its first argument and ignores
 * the second. A null first argument is skipped, while a non-null value that is not a
 * DialogInterface makes the cast throw.
 */
package app.main;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function2 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DialogInterface dialog = (DialogInterface) p1;
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
