/*
 * ViewModel that holds the AppSettings it was built with, exposed as a final, non-null field.
 * UpdatePinDialog obtains it through the injected ViewModelFactory, scoped to the dialog itself.
 */
package app.pin2;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.data.settings.AppSettings;

public final class PinSettingsViewModel extends ViewModel {
    @NotNull
    public final AppSettings settings;

    public PinSettingsViewModel(@NotNull AppSettings appSettings) {
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        this.settings = appSettings;
    }
}
