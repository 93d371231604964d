/*
 * Inserts every Series in the list within one transaction, using the SeriesDaoImpl's insert
 * adapter. If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
 * the whole batch; otherwise the call returns Unit.
 */
package app.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SeriesInsertAllCallable implements Callable<Unit> {
    public final Collection seriesList;
    public final SeriesDaoImpl seriesDao;

    public SeriesInsertAllCallable(SeriesDaoImpl seriesDao, List list) {
        this.seriesDao = seriesDao;
        this.seriesList = list;
    }

    @Override
    public Unit call() {
        this.seriesDao.database.beginTransaction();
        try {
            this.seriesDao.insertAdapter.insert(this.seriesList);
            this.seriesDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.seriesDao.database.endTransaction();
        }
    }
}
