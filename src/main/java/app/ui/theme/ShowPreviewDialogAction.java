package app.ui.theme;

import androidx.fragment.app.FragmentManager;
import kb.p_2;
import theme.preview.ThemePreviewDialog;
import wb.l_2;
import xb.m_2;

/**
 * Sets up a preview dialog so that picking a theme applies it and dismissing only closes it.
 */
public final class ShowPreviewDialogAction extends m_2 implements l_2 {
    public final ContentFragment this$0;

    @Override
    public final Object invoke(Object p) {
        ThemePreviewDialog themePreviewDialog = (ThemePreviewDialog)p;
        xb.l_2.f(themePreviewDialog, "$this$themePreviewDialog");
        // Each dialog gets its own ApplyThemeAction, bound to this fragment and this dialog.
        themePreviewDialog.onThemeSelected = new ApplyThemeAction(this$0, themePreviewDialog);
        DismissAction listener = DismissAction.INSTANCE;
        xb.l_2.f(listener, "listener");
        themePreviewDialog.onDismissed = listener;
        FragmentManager childFragmentManager = this$0.l();
        xb.l_2.e(childFragmentManager, "this@ContentFragment.childFragmentManager");
        // Both callbacks are in place before m0 runs, and the tag passed is null.
        themePreviewDialog.m0(childFragmentManager, null);
        return p_2.a;
    }

    public ShowPreviewDialogAction(ContentFragment contentFragment) {
        super(1);
        this.this$0 = contentFragment;
    }
}
