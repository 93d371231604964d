/*
 * Returns, on every get(), the one Application passed to the constructor, so the graph's
 * Application binding never changes after the component is built.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the application the component was built with.
 */
public final class ApplicationProvider implements Factory<Application> {
    @NotNull
    public final Application application;

    public ApplicationProvider(@NotNull Application application) {
        this.application = application;
    }

    @Override
    public final Application get() {
        return application;
    }
}
