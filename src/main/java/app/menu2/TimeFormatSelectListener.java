/*
 * Handles a pick in the TV Guide Font Size menu that SettingsFragment opens for item 18. Menu ids
 * 1, 2 and 3 set guide text size 1, 2 or 3 on the view model. The listener then closes the dialog
 * and rebuilds the settings rows so the EPG Font Size subtitle updates.
 */
package app.menu2;

import com.welbera.dataprovider.models.Menu;

import app.dialog.ContextMenuDialog;

public final class TimeFormatSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContextMenuDialog dialog;
    public final SettingsFragment settingsFragment;

    public TimeFormatSelectListener(SettingsFragment settingsFragment, ContextMenuDialog dialog) {
        super(1);
        this.settingsFragment = settingsFragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Menu menu = (Menu) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "it");
        int menuId = menu.getMenuId();
        // Any id other than 1 to 3 leaves the size unchanged and the dialog open.
        if (menuId != 1) {
            if (menuId != 2) {
                if (menuId == 3) {
                    settingsFragment.getViewModel().setGuideTextSize(3);
                    dialog.dismiss();
                    settingsFragment.loadSettingsItems();
                }
            } else {
                settingsFragment.getViewModel().setGuideTextSize(2);
                dialog.dismiss();
                settingsFragment.loadSettingsItems();
            }
        } else {
            settingsFragment.getViewModel().setGuideTextSize(1);
            dialog.dismiss();
            settingsFragment.loadSettingsItems();
        }
        return kotlin.Unit.INSTANCE;
    }
}
