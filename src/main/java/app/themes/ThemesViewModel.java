/*
 * Holds the theme list as LiveData on top of BaseMediaViewModel. It passes 24 and the shared
 * settings, favorites, remote repository and exception handler to the base class, and keeps the
 * app repository for itself.
 */
package app.themes;

import androidx.lifecycle.MutableLiveData;

import app.data.settings.AppSettings;
import app.repository.AppRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.ui.theme.BaseMediaViewModel;

import com.welbera.dataprovider.models.AppTheme;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ThemesViewModel extends BaseMediaViewModel {
    @NotNull
    public final AppRepository repository2;

    @NotNull
    public final MutableLiveData<List<AppTheme>> themes;

    public ThemesViewModel(@NotNull AppSettings appSettings, @NotNull AppRepository appRepository, @NotNull FavoriteDaoHolder favoriteDaoHolder, @NotNull RemoteRepository remoteRepository, @NotNull CoroutineExceptionHandler taskHandler) {
        super(24, appSettings, favoriteDaoHolder, remoteRepository, taskHandler);
        // These null checks run only after the superclass constructor has already received the
        // same arguments.
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(appRepository, "repository");
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        Intrinsics.checkNotNullParameter(favoriteDaoHolder, "favoriteRepository");
        Intrinsics.checkNotNullParameter(taskHandler, "handler");
        this.repository2 = appRepository;
        // Starts with no value, so observers of themes are not called until something sets a list.
        this.themes = new MutableLiveData<>();
    }
}
