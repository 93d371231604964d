package app.ui.theme;

import app.data.AppPreferences;
import app.data.DataUtilsKt;
import app.data.settings.IptvUtilsKt;
import com.welbera.dataprovider.models.ThemeManifest;
import kotlin.Unit;
import theme.preview.ThemePreviewDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * When a theme is picked, it is stored under the selected-theme key (which Reset Theme clears and
 * which takes precedence over the config's theme), then the dialog closes and the app restarts.
 */
public final class ApplyThemeAction extends Lambda implements Function1 {
    public final BaseMediaFragment this$0;
    public final ThemePreviewDialog this_themePreviewDialog;

    @Override
    public final Object invoke(Object p) {
        ThemeManifest manifest = (ThemeManifest)p;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manifest, "it");

        BaseMediaViewModel viewModel = this$0.getViewModel();

        AppPreferences settings = viewModel.settings;

        // Without settings nothing is stored, but the dialog still closes and the app still
        // restarts.
        if(settings != null) {
            DataUtilsKt.storeValue(settings.preferences.entry(settings.selectedThemeKey), manifest);
        }
        this_themePreviewDialog.dismiss();
        IptvUtilsKt.restartApp(this_themePreviewDialog.requireContext());
        return Unit.INSTANCE;
    }

    public ApplyThemeAction(BaseMediaFragment baseMediaFragment, ThemePreviewDialog themePreviewDialog) {
        super(1);
        this.this$0 = baseMediaFragment;
        this.this_themePreviewDialog = themePreviewDialog;
    }
}
