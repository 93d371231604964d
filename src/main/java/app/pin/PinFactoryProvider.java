/*
 * Returns the injected view model factory that builds the pin dialog's parent-scoped view model,
 * and gives the same instance on every call.
 */
package app.pin;

import app.di.ViewModelFactory;

import kotlin.jvm.internal.Lambda;

public final class PinFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final ViewModelFactory factory;

    public PinFactoryProvider(ViewModelFactory viewModelFactory0) {
        super(0);
        this.factory = viewModelFactory0;
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return this.factory;
    }
}
