/*
 * Dagger factory for ExternalPlayerWorker.Factory: each get call asks the injected provider for an
 * AppRepository and builds a new factory around it, keeping no instance between calls.
 */
package com.welbera.androidiptv.workmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.AppRepository;

public final class ExternalPlayerWorkerProvider implements Factory {
    public final Provider<AppRepository> repositoryProvider;

    public ExternalPlayerWorkerProvider(Provider<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        AppRepository repository = this.repositoryProvider.get();
        return new ExternalPlayerWorker.Factory(repository);
    }
}
