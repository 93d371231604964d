/*
 * Dagger factory that returns a new SeriesAdapter on each get() call, with SingletonHolder keeping
 * one shared factory instance.
 */
package app.series;

import dagger.internal.Factory;

public final class SeriesAdapterProvider implements Factory {
    @Override
    public final Object get() {
        return new SeriesAdapter();
    }

    public static final class SingletonHolder {
        public static final SeriesAdapterProvider INSTANCE = new SeriesAdapterProvider();
    }
}
