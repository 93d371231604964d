/*
 * Dagger factory that pairs a SyncRepository with AppSettings into a new SyncWorker.Factory. It
 * pulls both from their providers again on each get call and caches nothing.
 */
package com.welbera.androidiptv.workmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.SyncRepository;

import app.data.settings.AppSettings;

public final class SyncWorkerProvider implements Factory {
    public final Provider<SyncRepository> syncRepositoryProvider;
    public final Provider<AppSettings> settingsProvider;

    public SyncWorkerProvider(
            Provider syncRepository,
            Provider settings) {
        this.syncRepositoryProvider = syncRepository;
        this.settingsProvider = settings;
    }

    /**
     * Declared to return Object because Factory is implemented here without a type argument.
     */
    @Override
    public final Object get() {
        SyncRepository repository = this.syncRepositoryProvider.get();
        AppSettings appSettings = this.settingsProvider.get();
        return new SyncWorker.Factory(repository, appSettings);
    }
}
