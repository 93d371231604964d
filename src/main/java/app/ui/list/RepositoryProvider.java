/*
 * Returns the ViewModelFactory it was given, acting as the factory producer when the fragment
 * creates its view model.
 */
package app.ui.list;

import app.di.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RepositoryProvider extends Lambda implements Function0 {
    public final ViewModelFactory factory;

    public RepositoryProvider(ViewModelFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        return factory;
    }
}
