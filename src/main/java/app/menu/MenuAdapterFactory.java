/*
 * Dagger factory that builds a new MenuAdapter on each get call and keeps no cached adapter.
 */
package app.menu;

public final class MenuAdapterFactory implements dagger.internal.Factory {
    @Override
    public final Object get() {
        app.menu.MenuAdapter adapter = new app.menu.MenuAdapter();
        return adapter;
    }

    // Holds the shared factory instance.
    public static final class InstanceHolder {
        public static final app.menu.MenuAdapterFactory INSTANCE = new app.menu.MenuAdapterFactory();
    }
}
