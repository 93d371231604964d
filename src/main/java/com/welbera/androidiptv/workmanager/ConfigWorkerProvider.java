/*
 * Dagger factory that, on each get call, pulls an AppRepository from its provider and wraps it in
 * a new ConfigWorker.Factory. Nothing is cached, so every call yields a fresh factory object.
 */
package com.welbera.androidiptv.workmanager;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.AppRepository;

public final class ConfigWorkerProvider implements Factory {
    public final Provider<AppRepository> repositoryProvider;

    public ConfigWorkerProvider(Provider repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public final Object get() {
        AppRepository repository = this.repositoryProvider.get();
        return new ConfigWorker.Factory(repository);
    }
}
