package app.parental;

import app.inject.DependencyProvider;

// Supplies new CategoryAdapter instances; SingletonHolder keeps one shared provider
public final class CategoryAdapterProvider implements DependencyProvider {

    @Override
    public final Object get() {
        return new CategoryAdapter();
    }

    public static final class SingletonHolder {
        public static final CategoryAdapterProvider INSTANCE = new CategoryAdapterProvider();
    }
}
