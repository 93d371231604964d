/*
 * Two-argument dialog click handler taking the dialog and a button index: it dismisses the dialog
 * and then passes it to the onConfirm callback. The index is read but not used, and a null dialog
 * skips both steps, so the callback never receives null.
 */
package app.data.settings;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissAndRunAction extends Lambda implements Function2 {
    public final /* synthetic */ Function1<DialogInterface, Unit> $onConfirm;

    public DismissAndRunAction(Function1<? super DialogInterface, Unit> function1) {
        super(2);
        this.$onConfirm = (Function1<DialogInterface, Unit>) function1;
    }

    @Override // wb.Function2
    public final Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        // Dismissal precedes the callback, so the callback sees a dialog that is already closing.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (dialogInterface != null) {
            this.$onConfirm.invoke(dialogInterface);
        }
        return Unit.INSTANCE;
    }
}
