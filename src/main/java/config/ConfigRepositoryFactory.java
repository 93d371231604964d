package config;

import app.series.episodes.ProviderFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The DI root's provider of the AppRepository (id 2: ApiService, auth interceptor, settings, app
 * id, database, themes directory) that the config and external-player workers use. The work is
 * done by app.series.episodes.ProviderFactory, which is final, so this class hands each get() to
 * one.
 */
public final class ConfigRepositoryFactory implements Factory {
    public final ProviderFactory provider;

    public ConfigRepositoryFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int id) {
        // The ProviderFactory is built once, here. Each get() then goes to that same instance with
        // the six providers and the id.
        this.provider = new ProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, id);
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
