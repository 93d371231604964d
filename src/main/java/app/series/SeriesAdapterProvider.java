package app.series;

import qa.c_2;

/**
 * Creates a new SeriesAdapter on each get() call, so each caller gets its own list state.
 */
public final class SeriesAdapterProvider implements c_2 {
    @Override
    public final Object get() {
        return new SeriesAdapter();
    }

    public static final class SingletonHolder {
        public static final SeriesAdapterProvider INSTANCE = new SeriesAdapterProvider();
    }
}
