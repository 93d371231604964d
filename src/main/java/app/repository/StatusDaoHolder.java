/*
 * Groups the MovieStatusDao and SeriesStatusDao so both can be handed over as one dependency; the
 * constructor only stores them.
 */
package app.repository;

import app.dao.MovieStatusDao;
import app.dao.SeriesStatusDao;

import org.jetbrains.annotations.NotNull;

public final class StatusDaoHolder {
    @NotNull
    public final MovieStatusDao movieStatusDao;
    @NotNull
    public final SeriesStatusDao seriesStatusDao;

    public StatusDaoHolder(@NotNull MovieStatusDao movieStatusDao, @NotNull SeriesStatusDao seriesStatusDao) {
        this.movieStatusDao = movieStatusDao;
        this.seriesStatusDao = seriesStatusDao;
    }
}
