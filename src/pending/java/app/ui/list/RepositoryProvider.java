package app.ui.list;

import app.di.ViewModelFactory;

import functions.NullaryFunction;

import runtime.LambdaBase;

/**
 * Always returns the same factory, so every view model request from the fragment uses it.
 */
public final class RepositoryProvider extends LambdaBase implements NullaryFunction {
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
