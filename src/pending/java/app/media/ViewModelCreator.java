package app.media;

import app.data.settings.AppSettings;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.repository.RemoteRepository;
import app.repository.SeriesRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;
import kotlinx.coroutines.CoroutineExceptionHandler;

import series.SeriesListViewModel;

/**
 * One creator for two view models; the provider fields are named for the movie case and are reused
 * in a different order for the series case.
 */
public final class ViewModelCreator implements dagger.internal.Factory {
    public final int providerIndex;
    public final javax.inject.Provider movieRepositoryProvider;
    public final javax.inject.Provider remoteRepositoryProvider;
    public final javax.inject.Provider favoriteRepositoryProvider;
    public final javax.inject.Provider watchStatusRepositoryProvider;
    public final javax.inject.Provider settingsProvider;
    public final javax.inject.Provider historyRepositoryProvider;
    public final javax.inject.Provider handlerProvider;

    public ViewModelCreator(javax.inject.Provider instanceProvider0, javax.inject.Provider instanceProvider1, javax.inject.Provider instanceProvider2, javax.inject.Provider instanceProvider3, javax.inject.Provider instanceProvider4, javax.inject.Provider instanceProvider5, javax.inject.Provider instanceProvider6, int v) {
        this.providerIndex = v;
        this.movieRepositoryProvider = instanceProvider0;
        this.remoteRepositoryProvider = instanceProvider1;
        this.favoriteRepositoryProvider = instanceProvider2;
        this.watchStatusRepositoryProvider = instanceProvider3;
        this.settingsProvider = instanceProvider4;
        this.historyRepositoryProvider = instanceProvider5;
        this.handlerProvider = instanceProvider6;
        super();
    }

    @Override  // qa.c_2
    public final Object get() {
        // Index 0 builds the movie list model; every other index builds the series list model.
        switch(this.providerIndex) {
            case 0: {
                // Providers are resolved on every get call, so each call yields a fresh instance.
                return new MovieListViewModel(((MovieRepository)this.movieRepositoryProvider.get()), ((RemoteRepository)this.remoteRepositoryProvider.get()), ((FavoriteDaoHolder)this.favoriteRepositoryProvider.get()), ((StatusDaoHolder)this.watchStatusRepositoryProvider.get()), ((AppSettings)this.settingsProvider.get()), ((VodDaoHolder)this.historyRepositoryProvider.get()), ((CoroutineExceptionHandler)this.handlerProvider.get()));
            }
            default: {
                // Here the provider slots carry different types: the first supplies
                // RemoteRepository, the second SeriesRepository, the third StatusDaoHolder, the
                // fourth FavoriteDaoHolder. Wiring must match this order or the casts fail.
                return new SeriesListViewModel(((RemoteRepository)this.movieRepositoryProvider.get()), ((SeriesRepository)this.remoteRepositoryProvider.get()), ((StatusDaoHolder)this.favoriteRepositoryProvider.get()), ((FavoriteDaoHolder)this.watchStatusRepositoryProvider.get()), ((AppSettings)this.settingsProvider.get()), ((VodDaoHolder)this.historyRepositoryProvider.get()), ((CoroutineExceptionHandler)this.handlerProvider.get()));
            }
        }
    }
}
