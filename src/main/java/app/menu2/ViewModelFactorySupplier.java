/*
 * Returns the factory given at construction, so SettingsFragment's view-model lazy creates
 * GuideViewModel through that factory.
 */
package app.menu2;

import app.di.ViewModelFactory;

public final class ViewModelFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ViewModelFactory factory;

    public ViewModelFactorySupplier(ViewModelFactory viewModelFactory) {
        super(0);
        this.factory = viewModelFactory;
    }

    @Override
    public final Object invoke() {
        return factory;
    }
}
