/*
 * Dagger factory that builds a new FavoritesAdapter on every get(), sharing one factory instance
 * through its holder class.
 */
package app.ui.favorites;

import dagger.internal.Factory;

public final class FavoritesAdapterFactory implements Factory<FavoritesAdapter> {
    @Override
    public FavoritesAdapter get() {
        return new FavoritesAdapter();
    }

    public static final class FavoritesAdapterFactoryHolder {
        public static final FavoritesAdapterFactory instance = new FavoritesAdapterFactory();
    }
}
