/*
 * A one-argument function that sets up a ThemePreviewDialog and shows it from the fragment.
 * Picking a theme runs ApplyThemeAction, which stores the theme, dismisses the dialog and restarts
 * the app. Dismissing runs the shared DismissAction. Both listeners are set before show(), so they
 * are in place once the dialog appears.
 */
package app.ui.theme;

import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import theme.preview.ThemePreviewDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowPreviewDialogAction extends Lambda implements Function1 {
    public final BaseMediaFragment this$0;

    @Override
    public final Object invoke(Object p) {
        ThemePreviewDialog themePreviewDialog = (ThemePreviewDialog)p;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(themePreviewDialog, "$this$themePreviewDialog");
        themePreviewDialog.onThemeSelected = new ApplyThemeAction(this$0, themePreviewDialog);
        DismissAction listener = DismissAction.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        themePreviewDialog.onDismissed = listener;
        FragmentManager childFragmentManager = this$0.getChildFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this@ContentFragment.childFragmentManager");
        // Shown with no tag in the fragment's child FragmentManager, which ties the dialog to this
        // fragment's lifecycle.
        themePreviewDialog.show(childFragmentManager, null);
        return Unit.INSTANCE;
    }

    public ShowPreviewDialogAction(BaseMediaFragment contentFragment) {
        super(1);
        this.this$0 = contentFragment;
    }
}
