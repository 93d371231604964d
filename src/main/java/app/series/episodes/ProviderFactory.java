/*
 * A Dagger factory that builds one of four objects, chosen by the number passed at construction.
 * get() calls the chosen case's providers in turn, casts their results to the constructor's
 * parameter types and builds a new object on each call, so whether the parts are shared depends on
 * the providers. The six providers mean something different in each case, so the order they are
 * given in must match the case.
 */
package app.series.episodes;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.data.AppPreferences;
import app.data.settings.AppSettings;
import app.repository.AppRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.MovieRepository;
import app.dao.MovieDao;
import app.repository.RemoteRepository;
import app.repository.StatusDaoHolder;
import app.repository.VodDaoHolder;

import com.welbera.dataprovider.local.DPDatabase;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.io.File;

import player.movies.MoviePlayerViewModel;
import player.movies.MovieViewModel;

public final class ProviderFactory implements dagger.internal.Factory {
    /**
     * Picks the case in get(): 0 builds an EpisodeViewModel, 1 a MovieViewModel, 3 a
     * MovieRepository, and any other value an AppRepository.
     */
    public final int $source$0;
    /**
     * The providers in constructor order: for example, $source$1 gives the RemoteRepository in
     * case 0 but the ApiService in the default case.
     */
    public final javax.inject.Provider $source$1;
    public final javax.inject.Provider $source$2;
    public final javax.inject.Provider $source$3;
    public final javax.inject.Provider $source$4;
    public final javax.inject.Provider $source$5;
    public final javax.inject.Provider $source$6;

    @Override
    public final Object get() {
        switch($source$0) {
            case 0: {
                // Read in the order remote, favorites, status, settings, history, handler, then
                // reordered to match EpisodeViewModel's parameter list.
                RemoteRepository remoteRepository = (RemoteRepository)this.$source$1.get();
                FavoriteDaoHolder favoriteRepository = (FavoriteDaoHolder)this.$source$2.get();
                StatusDaoHolder watchStatusRepository = (StatusDaoHolder)this.$source$3.get();
                AppSettings settings = (AppSettings)this.$source$4.get();
                VodDaoHolder historyRepository = (VodDaoHolder)this.$source$5.get();
                CoroutineExceptionHandler handler = (CoroutineExceptionHandler)this.$source$6.get();
                return new EpisodeViewModel(settings, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler);
            }
            case 1: {
                MovieRepository movieRepository = (MovieRepository)this.$source$1.get();
                AppSettings appSettings = (AppSettings)this.$source$2.get();
                RemoteRepository remoteRepository2 = (RemoteRepository)this.$source$3.get();
                StatusDaoHolder statusDaoHolder = (StatusDaoHolder)this.$source$4.get();
                VodDaoHolder vodDaoHolder = (VodDaoHolder)this.$source$5.get();
                CoroutineExceptionHandler taskHandler = (CoroutineExceptionHandler)this.$source$6.get();
                return new MovieViewModel(movieRepository, appSettings, remoteRepository2, statusDaoHolder, vodDaoHolder, taskHandler);
            }
            // Reads only the first three providers, which makes it the only case the four-argument
            // constructor can serve.
            case 3: {
                // Built by the three-source constructor for the movie player.
                AppPreferences preferences = (AppPreferences)this.$source$1.get();
                AuthInterceptor interceptor = (AuthInterceptor)this.$source$2.get();
                MovieDao movieDao = (MovieDao)this.$source$3.get();
                return new MovieRepository(preferences, interceptor, movieDao);
            }
            // Covers every other value, including 2. A provider of the wrong type fails in these
            // casts with a ClassCastException.
            default: {
                ApiService apiService = (ApiService)this.$source$1.get();
                AuthInterceptor authInterceptor = (AuthInterceptor)this.$source$2.get();
                AppPreferences appPreferences = (AppPreferences)this.$source$3.get();
                String string = (String)this.$source$4.get();
                DPDatabase dPDatabase = (DPDatabase)this.$source$5.get();
                File file = (File)this.$source$6.get();
                return new AppRepository(apiService, authInterceptor, appPreferences, string, dPDatabase, file);
            }
        }
    }

    /**
     * n is the case number that get() switches on; p1 to p6 must follow that case's order.
     */
    public ProviderFactory(javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, javax.inject.Provider p4, javax.inject.Provider p5, javax.inject.Provider p6, int n) {
        this.$source$0 = n;
        this.$source$1 = p1;
        this.$source$2 = p2;
        this.$source$3 = p3;
        this.$source$4 = p4;
        this.$source$5 = p5;
        this.$source$6 = p6;
    }

    /**
     * The movie player's form: n = 3 builds a MovieRepository from settings, the auth interceptor
     * and the movie DAO; the three remaining sources are unused.
     */
    public ProviderFactory(javax.inject.Provider p1, javax.inject.Provider p2, javax.inject.Provider p3, int n) {
        // The fourth to sixth providers are null, so any case other than 3 would throw a
        // NullPointerException when get() reaches them.
        this(p1, p2, p3, null, null, null, n);
    }
}
