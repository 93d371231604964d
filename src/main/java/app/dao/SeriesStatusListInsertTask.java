/*
 * Inserts a list of SeriesStatus rows through the insertion adapter of SeriesStatusDaoImpl in one
 * transaction; insertAll passes it to CoroutinesRoom.execute and gets Unit back.
 */
package app.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SeriesStatusListInsertTask implements Callable<Unit> {
    public final SeriesStatusDaoImpl dao;
    public final Collection items;

    public SeriesStatusListInsertTask(SeriesStatusDaoImpl seriesStatusDaoImpl, List list) {
        this.dao = seriesStatusDaoImpl;
        this.items = list;
    }

    @Override
    public final Unit call() {
        this.dao.database.beginTransaction();
        try {
            // A failing row throws before the commit, so no row of the list is kept.
            this.dao.insertAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
