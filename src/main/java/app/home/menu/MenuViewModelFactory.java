/*
 * Dagger factory whose get builds a new MenuViewModel on each call, while SingletonHolder keeps
 * one shared factory.
 */
package app.home.menu;

public final class MenuViewModelFactory implements dagger.internal.Factory {

    @Override
    public final Object get() {
        return new MenuViewModel();
    }

    public static final class SingletonHolder {

        public static final MenuViewModelFactory instance = new MenuViewModelFactory();
    }
}
