/*
 * Keeps one AppSettings object for as long as the view model lives, and rejects null at
 * construction so every reader can rely on settings being set.
 */
package splash;

import androidx.lifecycle.ViewModel;

import app.data.settings.AppSettings;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    @NotNull
    public final AppSettings settings;

    public SettingsViewModel(@NotNull AppSettings settings) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }
}
