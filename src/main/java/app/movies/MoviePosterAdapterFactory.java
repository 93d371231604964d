/*
 * Dagger factory that builds a new MoviePosterAdapter on each get call; InstanceHolder keeps one
 * shared factory.
 */
package app.movies;

import dagger.internal.Factory;

public final class MoviePosterAdapterFactory implements Factory {

    public static final class InstanceHolder {
        public static final MoviePosterAdapterFactory INSTANCE = new MoviePosterAdapterFactory();
    }

    @Override
    public final Object get() {
        return new MoviePosterAdapter();
    }
}
