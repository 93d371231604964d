/*
 * Returns the ViewModelFactory captured at construction. UpdatePinDialog uses it as the factory
 * producer for the parent-scoped GuideViewModel.
 */
package app.pin2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.ViewModelFactory;

public final class PinFactoryProvider extends Lambda implements Function0 {
    public final ViewModelFactory $factory;

    public PinFactoryProvider(ViewModelFactory factory) {
        super(0);
        this.$factory = factory;
    }

    @Override
    public final Object invoke() {
        return this.$factory;
    }
}
