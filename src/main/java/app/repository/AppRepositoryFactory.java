/*
 * Dependency factory that builds a RemoteRepository from six providers: five are passed in, and
 * the Gson provider is taken from ApiUrlFactory.InstanceHolder.INSTANCE. get calls each provider
 * once per call and passes the results to a new RemoteRepository, so each call returns a distinct
 * repository object.
 */
package app.repository;

import app.api.ApiService;
import app.api.AuthInterceptor;
import app.data.AesCipher;
import app.data.AppPreferences;
import com.google.gson.Gson;
import com.welbera.dataprovider.local.DPDatabase;

import dagger.internal.Factory;

import network.ApiUrlFactory;

import javax.inject.Provider;

public final class AppRepositoryFactory implements Factory<RemoteRepository> {
    public final Provider<AppPreferences> settingsProvider;
    public final Provider<AuthInterceptor> authInterceptorProvider;
    public final Provider<ApiService> apiProvider;
    public final Provider<DPDatabase> databaseProvider;
    public final Provider<AesCipher> aesProvider;
    public final Provider<Gson> gsonProvider;

    public AppRepositoryFactory(Provider<AppPreferences> settingsProvider,
            Provider<AuthInterceptor> authInterceptorProvider, Provider<ApiService> apiProvider,
            Provider<DPDatabase> databaseProvider, Provider<AesCipher> aesProvider) {
        this.settingsProvider = settingsProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.apiProvider = apiProvider;
        this.databaseProvider = databaseProvider;
        this.aesProvider = aesProvider;
        // The Gson provider is not a constructor argument, so callers cannot supply their own; it
        // is fixed to this shared holder instance.
        this.gsonProvider = ApiUrlFactory.InstanceHolder.INSTANCE;
    }

    @Override
    public final RemoteRepository get() {
        // The argument order must match the RemoteRepository constructor: settings, interceptor,
        // API, database, cipher, then Gson.
        return new RemoteRepository(
                settingsProvider.get(),
                authInterceptorProvider.get(),
                apiProvider.get(),
                databaseProvider.get(),
                aesProvider.get(),
                gsonProvider.get());
    }
}
