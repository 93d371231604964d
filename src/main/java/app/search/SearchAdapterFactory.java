package app.search;

import inject.DependencyProvider;

/**
 * Provider that builds a new SearchAdapter on each get call; no instance is shared between calls.
 */
public final class SearchAdapterFactory implements DependencyProvider<SearchAdapter> {

    @Override
    public final SearchAdapter get() {
        return new SearchAdapter();
    }

    /**
     * Lazily created singleton of the factory itself.
     */
    public static final class InstanceHolder {
        public static final SearchAdapterFactory INSTANCE = new SearchAdapterFactory();
    }
}
