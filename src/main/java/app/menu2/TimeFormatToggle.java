/*
 * Menu handler that switches the stored time format. The item with menu id 1 saves format 2, any
 * other item saves format 1, and both paths close the dialog and reload the settings list.
 */
package app.menu2;

import app.data.AppPreferences;
import app.data.DataUtilsKt;
import app.dialog.ContextMenuDialog;

import com.welbera.dataprovider.models.Menu;

import kotlin.Unit;
import app.time.TimeFormats;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeFormatToggle extends Lambda implements Function1 {
    public final SettingsFragment controller;
    public final ContextMenuDialog dialog;

    public TimeFormatToggle(SettingsFragment controller, ContextMenuDialog contextMenuDialog) {
        super(1);
        this.controller = controller;
        this.dialog = contextMenuDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Menu menu = (Menu) obj;

        // Only id 1 is special; e.g. id 0 or id 2 both fall to the else branch and store
        // TimeFormats.toValue(1) under "time_format".
        if (menu.getMenuId() == 1) {
            GuideViewModel viewModel = this.controller.getViewModel();
            AppPreferences preferences = viewModel.settings;
            DataUtilsKt.setValue(preferences.store.get("time_format"), TimeFormats.toValue(2));
            this.dialog.dismiss();
            this.controller.loadSettingsItems();
        } else {
            GuideViewModel otherViewModel = this.controller.getViewModel();
            AppPreferences preferences = otherViewModel.settings;
            DataUtilsKt.setValue(preferences.store.get("time_format"), TimeFormats.toValue(1));
            this.dialog.dismiss();
            this.controller.loadSettingsItems();
        }
        return Unit.INSTANCE;
    }
}
