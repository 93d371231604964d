/*
 * A Dagger Factory for StatusDaoHolder. The two DAO providers are stored at construction and
 * queried only inside get, so the DAOs are resolved each time a holder is requested.
 */
package app.profiles;

import app.dao.MovieStatusDao;
import app.dao.SeriesStatusDao;
import app.repository.StatusDaoHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new StatusDaoHolder from the movie and series watch-status DAOs on every get.
 */
public final class ProfileProvider implements Factory<StatusDaoHolder> {
    public final Provider<MovieStatusDao> movieStatusDao;
    public final Provider<SeriesStatusDao> seriesStatusDao;

    public ProfileProvider(Provider<MovieStatusDao> movieStatusDao, Provider<SeriesStatusDao> seriesStatusDao) {
        this.movieStatusDao = movieStatusDao;
        this.seriesStatusDao = seriesStatusDao;
    }

    /**
     * Takes raw Provider types and passes them on unchecked. A provider of the wrong type surfaces
     * only as a ClassCastException when get runs.
     */
    public static ProfileProvider create(Provider movieStatusDao, Provider seriesStatusDao) {
        return new ProfileProvider(movieStatusDao, seriesStatusDao);
    }

    @Override
    public StatusDaoHolder get() {
        return new StatusDaoHolder(movieStatusDao.get(), seriesStatusDao.get());
    }
}
