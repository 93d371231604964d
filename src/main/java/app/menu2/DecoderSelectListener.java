/*
 * Handles a pick in the Default Decoder menu that SettingsFragment opens with item 1 (Hardware)
 * and item 2 (Software). It writes the choice to the "default_decoder" preference, closes the
 * dialog and rebuilds the settings rows so the Player row shows the new value.
 */
package app.menu2;


import com.welbera.dataprovider.models.Menu;

import app.dialog.ContextMenuDialog;
import app.data.AppPreferences;
import app.data.DataUtilsKt;

public final class DecoderSelectListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContextMenuDialog dialog;
    public final SettingsFragment settingsFragment;

    public DecoderSelectListener(SettingsFragment settingsFragment, ContextMenuDialog dialog) {
        super(1);
        this.settingsFragment = settingsFragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Menu menu = (Menu) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menu, "it");
        // Only id 1 maps to HARDWARE, and every other id stores SOFTWARE. The dialog is dismissed
        // before the rows reload, so the refreshed list is what stays on screen.
        if (menu.getMenuId() == 1) {
            GuideViewModel guideModel = settingsFragment.getViewModel();
            guideModel.getClass();
            AppPreferences settings = guideModel.settings;
            settings.getClass();
            DataUtilsKt.storeValue(settings.shelf.forKey("default_decoder"), "HARDWARE");
            dialog.dismiss();
            settingsFragment.loadSettingsItems();
        } else {
            GuideViewModel guideModel = settingsFragment.getViewModel();
            guideModel.getClass();
            AppPreferences settings = guideModel.settings;
            settings.getClass();
            DataUtilsKt.storeValue(settings.shelf.forKey("default_decoder"), "SOFTWARE");
            dialog.dismiss();
            settingsFragment.loadSettingsItems();
        }
        return kotlin.Unit.INSTANCE;
    }
}
