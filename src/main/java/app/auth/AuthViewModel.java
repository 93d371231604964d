/*
 * Holds the repository and exposes the settings object's user config LiveData as settingsLive. The
 * field points at that same LiveData instance, so its observers see every settings update.
 */
package app.auth;

import org.jetbrains.annotations.NotNull;

public final class AuthViewModel extends androidx.lifecycle.ViewModel {
    @NotNull
    public final app.repository.AppDependencies repository;
    @NotNull
    public final androidx.lifecycle.LiveData settingsLive;

    public AuthViewModel(@NotNull app.repository.AppDependencies repository, @NotNull app.data.settings.AppSettings settings) {
        super();
        // Both arguments are checked before any field is assigned, so a null argument fails
        // construction.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "repository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settings, "settings");
        this.repository = repository;
        androidx.lifecycle.LiveData userConfigLiveData = settings.userConfigLiveData;
        this.settingsLive = userConfigLiveData;
    }
}
