package app.pin;

import app.di.ViewModelFactory;

import xb.m_2;

/**
 * Returns the same factory instance on every call.
 */
public final class PinFactoryProvider extends m_2 implements wb.a_2 {
    public final ViewModelFactory factory;

    public PinFactoryProvider(ViewModelFactory viewModelFactory0) {
        this.factory = viewModelFactory0;
        super(0);
    }

    @Override  // wb.a_2
    public final Object invoke() {
        return this.factory;
    }
}
