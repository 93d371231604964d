/*
 * Dagger factory that builds a WatchStatusWorker.Factory from a RemoteRepository and an
 * AppSettings. It fetches both from their providers anew on every get call and stores no result.
 */
package com.welbera.androidiptv.workmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.RemoteRepository;

import app.data.settings.AppSettings;

public final class WatchStatusWorkerProvider implements Factory {
    public final Provider<RemoteRepository> repositoryProvider;
    public final Provider<AppSettings> settingsProvider;

    public WatchStatusWorkerProvider(Provider<RemoteRepository> repository, Provider<AppSettings> settings) {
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
        return new WatchStatusWorker.Factory(repository, settings);
    }
}
