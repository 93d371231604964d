/*
 * Stateless dialog click handler that only dismisses the dialog it is given, ignoring the button
 * index and doing nothing for a null dialog.
 */
package app.data.settings;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function2 {
    /**
     * One shared instance is enough because the handler holds no state.
     */
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override // wb.Function2
    public final Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return Unit.INSTANCE;
    }
}
