/*
 * Returns the captured ViewModelFactory. UpdatePinDialog uses it as the factory producer for the
 * dialog-scoped PinSettingsViewModel.
 */
package app.pin2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.ViewModelFactory;

public final class PinViewModelFactoryProvider extends Lambda implements Function0 {
    public final ViewModelFactory $factory;

    public PinViewModelFactoryProvider(ViewModelFactory factory) {
        super(0);
        this.$factory = factory;
    }

    @Override
    public final Object invoke() {
        return this.$factory;
    }
}
