/*
 * An abstract base for media view models: it passes the repositories and exception handler to
 * DetailsViewModel, keeps the settings for subclasses, and holds the isFavorite LiveData.
 */
package app.ui.theme;

import androidx.lifecycle.MutableLiveData;
import app.data.settings.AppSettings;
import app.details.DetailsViewModel;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMediaViewModel extends DetailsViewModel {
    @Nullable
    public final AppSettings settings;
    @NotNull public final MutableLiveData<Boolean> isFavorite;

    // bit 0x20 of the mask drops the settings argument
    public BaseMediaViewModel(int mask, AppSettings settings, FavoriteDaoHolder favoriteRepository,
                              RemoteRepository repository, CoroutineExceptionHandler handler) {
        // This form always passes null for the history and watch-status repositories. Mask 0x21
        // has bit 0x20 set, so settings also becomes null; mask 0x1F keeps it.
        this((mask & 0x20) != 0 ? null : settings, favoriteRepository, null, repository, null, handler);
    }

    public BaseMediaViewModel(@Nullable AppSettings settings, @NotNull FavoriteDaoHolder favoriteRepository,
                              @Nullable VodDaoHolder historyRepository, @NotNull RemoteRepository repository,
                              @Nullable StatusDaoHolder watchStatusRepository, @NotNull CoroutineExceptionHandler handler) {
        super(settings, favoriteRepository, historyRepository, repository, watchStatusRepository, handler);
        this.settings = settings;

        // Each check throws on a null argument and names it, after super has already been called
        // with it; settings, history and watch status may be null.
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        // Holds no value until something sets it.
        this.isFavorite = new MutableLiveData<>();
    }
}
