/*
 * Exposes both constructors of app.ui.theme.BaseMediaViewModel, each passing its arguments
 * unchanged to the matching super constructor, so subclasses in this package get that class's
 * behavior.
 */
package app.media;

import app.data.settings.AppSettings;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The content-screen view model base (app.ui.theme.BaseMediaViewModel) under the name the
 * catchup and episode screens know it by; the constructors are the base's.
 */
public abstract class BaseMediaViewModel extends app.ui.theme.BaseMediaViewModel {
    /**
     * The int mask is forwarded as is; this form passes no history or watch-status repository.
     */
    public BaseMediaViewModel(int mask, AppSettings settings, FavoriteDaoHolder favoriteRepository,
                              RemoteRepository repository, CoroutineExceptionHandler handler) {
        super(mask, settings, favoriteRepository, repository, handler);
    }

    /**
     * In this form only favoriteRepository, repository and handler are non-null; settings and both
     * optional repositories may be null.
     */
    public BaseMediaViewModel(@Nullable AppSettings settings, @NotNull FavoriteDaoHolder favoriteRepository,
                              @Nullable VodDaoHolder historyRepository, @NotNull RemoteRepository repository,
                              @Nullable StatusDaoHolder watchStatusRepository, @NotNull CoroutineExceptionHandler handler) {
        super(settings, favoriteRepository, historyRepository, repository, watchStatusRepository, handler);
    }
}
