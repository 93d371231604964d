/*
 * Dagger factory that builds a FavoriteWorker.Factory from a RemoteRepository and an AppSettings,
 * each fetched from its own provider on every get call. No result is kept between calls.
 */
package com.welbera.androidiptv.workmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.RemoteRepository;

import app.data.settings.AppSettings;

public final class FavoriteWorkerProvider implements Factory {
    public final Provider<RemoteRepository> repositoryProvider;
    public final Provider<AppSettings> settingsProvider;

    public FavoriteWorkerProvider(Provider<RemoteRepository> repository, Provider<AppSettings> settings) {
        this.repositoryProvider = repository;
        this.settingsProvider = settings;
    }

    /**
     * Declared to return Object because Factory is implemented here without a type argument.
     */
    @Override
    public final Object get() {
        RemoteRepository repository = this.repositoryProvider.get();
        AppSettings settings = this.settingsProvider.get();
        return new FavoriteWorker.Factory(repository, settings);
    }
}
