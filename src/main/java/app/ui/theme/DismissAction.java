package app.ui.theme;

import androidx.fragment.app.n_2;
import kb.p_2;
import theme.preview.ThemePreviewDialog;
import wb.l_2;
import xb.m_2;

public final class DismissAction extends m_2 implements l_2 {
    /**
     * Holds no state, so one shared instance serves every preview dialog.
     */
    public static final DismissAction INSTANCE = new DismissAction();
    public DismissAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object p) {
        // The argument must be a ThemePreviewDialog, or this cast throws ClassCastException.
        n_2 returnTo = (ThemePreviewDialog)p;
        xb.l_2.f(returnTo, "it");
        returnTo.g0();
        return p_2.a;
    }
}
