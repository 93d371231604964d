package viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.data.settings.AppSettings;
import app.repository.AppDependencies;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Holds what a login request needs and exposes the user configuration the login screen shows.
 */
public final class LoginViewModel extends ViewModel {
    @NotNull
    public final AppDependencies repository;
    @NotNull
    public final AppSettings settings;
    @NotNull
    public final LiveData loginStatus;

    public LoginViewModel(@NotNull AppDependencies repository, @NotNull AppSettings settings) {
        // Fails at once with the parameter name when a Java caller passes null.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.repository = repository;
        this.settings = settings;
        // The settings' own LiveData, so a config update reaches the login screen directly.
        this.loginStatus = settings.userConfigLiveData;
    }
}
