/*
 * Dagger factory that builds one of two objects from the same five providers, with id choosing
 * between a GuideViewModel and a SyncRepository. Each get() call asks every provider for a value
 * and constructs a new instance. The providers must therefore be supplied in the order the chosen
 * branch casts them, or a ClassCastException follows.
 */
package app.menu2;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.data.AppPreferences;
import app.data.settings.AppSettings;

import com.welbera.dataprovider.local.DPDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.repository.AppRepository;
import app.repository.FavoriteDaoHolder;
import app.repository.RemoteRepository;
import app.repository.SyncRepository;
import kotlinx.coroutines.CoroutineExceptionHandler;
import parser.Parser;

public class ViewModelFactory implements Factory {
    // selects which object get() builds
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    @Override
    public final Object get() {
        switch (id) {
            // id 0 expects providers for settings, remote repository, app repository, favorites
            // holder and exception handler, in that order. The view model constructor takes them
            // in a different order, so the remote repository moves to fourth place.
            case 0: {
                AppSettings settings = (AppSettings) firstProvider.get();
                RemoteRepository repository = (RemoteRepository) secondProvider.get();
                AppRepository appRepository = (AppRepository) thirdProvider.get();
                FavoriteDaoHolder favoriteRepository = (FavoriteDaoHolder) fourthProvider.get();
                CoroutineExceptionHandler handler = (CoroutineExceptionHandler) fifthProvider.get();
                return new GuideViewModel(settings, appRepository, favoriteRepository, repository, handler);
            }
            // Any id other than 0 builds a SyncRepository from API service, database, preferences,
            // parser and auth interceptor providers.
            default: {
                ApiService apiService = (ApiService) firstProvider.get();
                DPDatabase database = (DPDatabase) secondProvider.get();
                AppPreferences preferences = (AppPreferences) thirdProvider.get();
                Parser parseLimits = (Parser) fourthProvider.get();
                AuthInterceptor authInterceptor = (AuthInterceptor) fifthProvider.get();
                return new SyncRepository(apiService, database, preferences, parseLimits, authInterceptor);
            }
        }
    }

    public ViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }
}
