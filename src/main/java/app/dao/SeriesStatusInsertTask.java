/*
 * Inserts one SeriesStatus through the insertion adapter of SeriesStatusDaoImpl inside an explicit
 * transaction and returns the new row id; insertItem passes it to CoroutinesRoom.execute.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;

import com.welbera.dataprovider.models.SeriesStatus;

import java.util.concurrent.Callable;

public final class SeriesStatusInsertTask implements Callable<Long> {
    public final SeriesStatusDaoImpl dao;
    public final SeriesStatus status;

    public SeriesStatusInsertTask(SeriesStatusDaoImpl seriesStatusDaoImpl, SeriesStatus seriesStatus) {
        this.dao = seriesStatusDaoImpl;
        this.status = seriesStatus;
    }

    @Override
    public final Long call() {
        this.dao.database.beginTransaction();
        try {
            EntityInsertionAdapter<SeriesStatus> entityInsertionAdapter = this.dao.insertAdapter;
            SeriesStatus seriesStatus = this.status;
            Long insertAndReturnId = Long.valueOf(entityInsertionAdapter.insertAndReturnId(seriesStatus));
            // Reached only after the insert returns, so an exception skips the commit and
            // endTransaction in the finally block rolls the insert back, leaving the table as it
            // was.
            this.dao.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
