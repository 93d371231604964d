/*
 * A view model that holds the app settings object given at construction; a null settings argument
 * fails the parameter check.
 */
package app.pin;

import androidx.lifecycle.ViewModel;

import app.data.settings.AppSettings;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    @NotNull
    public final AppSettings settings;

    public SettingsViewModel(@NotNull AppSettings appSettings0) {
        super();
        Intrinsics.checkNotNullParameter(appSettings0, "settings");
        this.settings = appSettings0;
    }
}
