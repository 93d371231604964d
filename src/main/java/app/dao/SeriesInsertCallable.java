/*
 * Inserts one Series in a transaction through the SeriesDaoImpl's insert adapter and returns the
 * row id that SQLite assigns. If the insert throws, setTransactionSuccessful is skipped,
 * endTransaction rolls it back, and the exception reaches the caller.
 */
package app.dao;

import com.welbera.dataprovider.models.Series;

import java.util.concurrent.Callable;

public final class SeriesInsertCallable implements Callable<Long> {
    public final SeriesDaoImpl seriesDao;
    public final Series series;

    public SeriesInsertCallable(SeriesDaoImpl seriesDao, Series series) {
        this.seriesDao = seriesDao;
        this.series = series;
    }

    @Override
    public Long call() {
        Long valueOf;
        this.seriesDao.database.beginTransaction();
        try {
            long rowId = this.seriesDao.insertAdapter.insertAndReturnId(this.series);
            this.seriesDao.database.setTransactionSuccessful();
            valueOf = Long.valueOf(rowId);
            return valueOf;
        } finally {
            this.seriesDao.database.endTransaction();
        }
    }
}
