/*
 * Returns the injected ViewModelFactory on every call, so the fragment's view model is always
 * built by that one factory.
 */
package app.channels;

import app.di.ViewModelFactory;

import kotlin.jvm.internal.Lambda;

public final class FactorySupplier extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ViewModelFactory factory;

    public FactorySupplier(ViewModelFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        return this.factory;
    }
}
