package api;

import app.themes.ApiServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The DI root's provider of the ApiService (id 1: base URL, client, decrypting interceptor, Gson,
 * AppState) and of AppDependencies (any other id: settings, auth interceptor, cipher, app id,
 * ApiService). The work is done by app.themes.ApiServiceProvider, which is final, so this class
 * hands each get() to one.
 */
public final class ApiServiceFactory implements Factory {
    public final ApiServiceProvider provider;

    /**
     * The five providers and the id are passed on unchanged. Id 1 yields the ApiService, any other
     * id AppDependencies.
     */
    public ApiServiceFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int id) {
        this.provider = new ApiServiceProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
