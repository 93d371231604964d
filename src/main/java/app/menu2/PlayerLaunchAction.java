/*
 * Click handler for a player chooser menu that finds the player whose id equals the clicked menu
 * id. If that player's app can be launched, it saves the player for one content group; otherwise
 * it offers an install dialog. Either way it then closes the chooser and reloads the settings
 * list. The SettingsFragment supplies both the view model and the context, and groupType picks
 * which preference key is written.
 */
package app.menu2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import app.data.AppPreferences;
import app.data.DataUtilsKt;
import app.data.settings.DismissDialogAction;
import app.data.settings.OpenLinkAction;
import app.dialog.AlertDialogFragment;
import app.dialog.ContextMenuDialog;

import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.PlayerItem;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PlayerLaunchAction extends Lambda implements Function1 {
    public final SettingsFragment controller;
    /**
     * 1-based group selector: 1 live, 2 movie, 3 series, 4 catchup, 5 recording; any other value
     * saves nothing but still reloads the list.
     */
    public final int groupType;
    public final ContextMenuDialog dialog;

    public PlayerLaunchAction(SettingsFragment controller, int groupType, ContextMenuDialog contextMenuDialog) {
        super(1);
        this.controller = controller;
        this.groupType = groupType;
        this.dialog = contextMenuDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Menu menu = (Menu) obj;

        // Linear search that stops at the first id match; with no match the method returns without
        // dismissing the chooser or reloading anything.
        Iterator it = controller.getViewModel().getPlayers().iterator();
        Object match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((PlayerItem) next).getId() == menu.getMenuId()) {
                match = next;
                break;
            }
        }
        PlayerItem playerItem = (PlayerItem) match;
        if (playerItem != null) {
            SettingsFragment controller = this.controller;
            int groupType = this.groupType;
            DialogFragment dialog = this.dialog;
            // A player bound to a package is only usable when that package can be launched
            boolean launchable = true;
            // A blank package name skips the check, so such a player counts as launchable; a
            // missing PackageManager makes it count as not launchable.
            if (!StringsKt.isBlank(playerItem.getPackageName())) {
                Context context = controller.requireContext();
                String packageName = playerItem.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                launchable = (packageManager != null ? packageManager.getLaunchIntentForPackage(packageName) : null) != null;
            }
            if (launchable) {
                GuideViewModel viewModel = controller.getViewModel();
                // Shifts groupType to zero-based; e.g. groupType 3 gives index 2 and writes the
                // player under "series_player".
                int groupIndex = groupType - 1;
                if (groupIndex == 0) {
                    AppPreferences preferences = viewModel.settings;
                    DataUtilsKt.setValue(preferences.store.get("live_player"), playerItem);
                } else if (groupIndex == 1) {
                    AppPreferences preferences = viewModel.settings;
                    DataUtilsKt.setValue(preferences.store.get("movie_player"), playerItem);
                } else if (groupIndex == 2) {
                    AppPreferences preferences = viewModel.settings;
                    DataUtilsKt.setValue(preferences.store.get("series_player"), playerItem);
                } else if (groupIndex == 3) {
                    AppPreferences preferences = viewModel.settings;
                    DataUtilsKt.setValue(preferences.store.get("catchup_player"), playerItem);
                } else if (groupIndex == 4) {
                    AppPreferences preferences = viewModel.settings;
                    DataUtilsKt.setValue(preferences.store.get("recording_player"), playerItem);
                }
                controller.loadSettingsItems();
            } else {
                // Not launchable: builds a two-button alert whose Install button opens the
                // player's install URL through the fragment and whose Cancel button only dismisses
                // the alert.
                String name = playerItem.getName();
                String installUrl = playerItem.getInstallUrl();
                FragmentManager fragmentManager = controller.getChildFragmentManager();
                AlertDialogFragment alertDialog = new AlertDialogFragment();
                // The alert carries its own FragmentManager, taken from the fragment's child
                // manager, and refuses to show without one.
                alertDialog.fragmentManager = fragmentManager;
                String title = "Install " + name;
                alertDialog.title = title;
                alertDialog.setCancelable(true);
                // For a player named "X" the text reads "X not installed on your device." followed
                // by a new line and the install question.
                String message = name + " not installed on your device. \nDo you want to install " + name + "?";
                alertDialog.message = message;
                OpenLinkAction openLinkAction = new OpenLinkAction(controller, installUrl);
                alertDialog.button1Text = "Install";
                alertDialog.onButton1Listener = openLinkAction;
                DismissDialogAction dismissDialogAction = DismissDialogAction.INSTANCE;
                alertDialog.button2Text = "Cancel";
                alertDialog.onButton2Listener = dismissDialogAction;
                FragmentManager manager = alertDialog.fragmentManager;
                if (manager == null) {
                    throw new IllegalStateException("No FragmentManager Provided");
                }
                alertDialog.show(manager, null);
            }
            // Runs on both branches, so the chooser closes even while the install alert is still
            // showing.
            dialog.dismiss();
            controller.loadSettingsItems();
        }
        return Unit.INSTANCE;
    }
}
