/*
 * Returns the injected ViewModelFactory unchanged on every call, so the fragment's view-model lazy
 * creates its view model with that factory.
 */
package app.catchup;

import app.di.ViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactorySupplier extends Lambda implements Function0 {
    public final ViewModelFactory $factory;

    public FactorySupplier(ViewModelFactory viewModelFactory) {
        super(0);
        this.$factory = viewModelFactory;
    }

    @Override
    public final Object invoke() {
        return this.$factory;
    }
}
