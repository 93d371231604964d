/*
 * Dagger factory whose get builds a new SportsEventNavigationAdapterBinder on every call;
 * SingletonHolder holds one shared provider.
 */
package app.navigation.sports;

import dagger.internal.Factory;

public final class ListViewModelProvider implements Factory {
    public static final class SingletonHolder {
        public static final ListViewModelProvider INSTANCE = new ListViewModelProvider();
    }

    @Override
    public final Object get() {
        return new SportsEventNavigationAdapterBinder();
    }
}
