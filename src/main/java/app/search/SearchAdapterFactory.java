/*
 * Supplies SearchAdapter through Dagger and builds a new adapter on every get call. InstanceHolder
 * keeps one shared factory, which is created when it is first used.
 */
package app.search;

import dagger.internal.Factory;

public final class SearchAdapterFactory implements Factory<SearchAdapter> {

    @Override
    public final SearchAdapter get() {
        return new SearchAdapter();
    }

    public static final class InstanceHolder {
        public static final SearchAdapterFactory INSTANCE = new SearchAdapterFactory();
    }
}
