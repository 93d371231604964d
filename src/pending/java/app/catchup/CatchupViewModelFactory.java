/*
 * Dagger factory that builds a CatchupViewModel from four providers: remote repository, favorites
 * holder, settings and task handler. Nothing is cached, so every get call asks each provider again
 * and returns a new view-model instance.
 */
package app.catchup;

import app.data.settings.AppSettings;
import app.di.FavoriteRepositoryFactory;
import app.handler.TaskHandler;
import app.repository.AppRepositoryFactory;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatchupViewModelFactory implements Factory {
    public final Provider<FavoriteDaoHolder> favoriteRepositoryProvider;
    public final Provider<TaskHandler> handlerProvider;
    public final Provider<RemoteRepository> remoteRepositoryProvider;
    public final Provider<AppSettings> settingsProvider;

    /**
     * Arguments are stored by position, whatever their parameter names: the third provider feeds
     * settings and the fourth feeds the task handler.
     */
    public CatchupViewModelFactory(AppRepositoryFactory appRepositoryFactory, FavoriteRepositoryFactory favoriteRepositoryFactory, Provider debounceDelayImpl, Provider instanceFactory) {
        this.remoteRepositoryProvider = appRepositoryFactory;
        this.favoriteRepositoryProvider = favoriteRepositoryFactory;
        this.settingsProvider = debounceDelayImpl;
        this.handlerProvider = instanceFactory;
    }

    @Override
    public final Object get() {
        RemoteRepository remoteRepository = this.remoteRepositoryProvider.get();
        FavoriteDaoHolder favoriteDaoHolder = this.favoriteRepositoryProvider.get();
        AppSettings appSettings = this.settingsProvider.get();
        TaskHandler taskHandler = this.handlerProvider.get();
        return new CatchupViewModel(remoteRepository, favoriteDaoHolder, appSettings, taskHandler);
    }
}
