/*
 * Hands back the ViewModelFactory it was built with, acting as the factory producer for
 * FavoritesFragment's view model lazy.
 */
package app.ui.home;

import app.di.ViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final ViewModelFactory factory;

    public FactoryProvider(ViewModelFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        return this.factory;
    }
}
