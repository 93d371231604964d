package app.pin;

import androidx.lifecycle.ViewModel;

import app.data.settings.AppSettings;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds app settings for the dialog; construction fails fast on a null settings object.
 */
public final class SettingsViewModel extends ViewModel {
    @NotNull
    public final AppSettings settings;

    public SettingsViewModel(@NotNull AppSettings appSettings0) {
        Intrinsics.checkNotNullParameter(appSettings0, "settings");
        super();
        this.settings = appSettings0;
    }
}
