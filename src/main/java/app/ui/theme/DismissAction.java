/*
 * A one-argument function that dismisses the ThemePreviewDialog it receives; the shared INSTANCE
 * serves as the dialog's onDismissed listener.
 */
package app.ui.theme;

import androidx.fragment.app.DialogFragment;
import kotlin.Unit;
import theme.preview.ThemePreviewDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function1 {
    public static final DismissAction INSTANCE = new DismissAction();
    public DismissAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p) {
        // Any other argument type fails here with a ClassCastException, and null fails the check
        // below.
        DialogFragment returnTo = (ThemePreviewDialog)p;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(returnTo, "it");
        returnTo.dismiss();
        return Unit.INSTANCE;
    }
}
