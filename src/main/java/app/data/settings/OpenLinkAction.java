/*
 * Dialog click handler from the settings screen that dismisses the dialog and then opens the
 * captured URL with an ACTION_VIEW intent.
 */
package app.data.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import app.menu2.SettingsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OpenLinkAction extends Lambda implements Function2 {
    public final /* synthetic */ String $url;
    public final /* synthetic */ Fragment this$0;

    public OpenLinkAction(SettingsFragment settingsFragment, String str) {
        super(2);
        this.this$0 = settingsFragment;
        this.$url = str;
    }

    @Override // wb.Function2
    public final Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // Any failure while starting the activity, such as no installed app able to handle the
        // URL, is caught and reported with a toast instead of propagating.
        try {
            this.this$0.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.$url)));
        } catch (Exception e) {
            e.printStackTrace();
            // 0 is Toast.LENGTH_SHORT; requireContext throws if the fragment has been detached by
            // this point.
            Toast.makeText(this.this$0.requireContext(), "Link cannot be opened", 0).show();
        }
        return Unit.INSTANCE;
    }
}
