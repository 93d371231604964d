package app.parental;

import dagger.internal.Factory;

// Supplies new CategoryAdapter instances; SingletonHolder keeps one shared provider
public final class CategoryAdapterProvider implements Factory {

    @Override
    public final Object get() {
        return new CategoryAdapter();
    }

    public static final class SingletonHolder {
        public static final CategoryAdapterProvider INSTANCE = new CategoryAdapterProvider();
    }
}
