package app.channels;

import app.di.ViewModelFactory;

import xb.m_2;

/**
 * Always returns the same injected factory, so every creation uses it.
 */
public final class FactorySupplier extends m_2 implements wb.a_2 {
    public final ViewModelFactory factory;

    public FactorySupplier(ViewModelFactory factory) {
        this.factory = factory;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.factory;
    }
}
