/*
 * Callable that inserts one History entity through the DAO's insertion adapter inside a
 * transaction and returns the new row id.
 */
package app.dao;

import com.welbera.dataprovider.models.History;

import java.util.concurrent.Callable;

public final class HistoryInsertTask implements Callable<Long> {
  public final HistoryDaoImpl dao;

  public final History history;

  public HistoryInsertTask(final HistoryDaoImpl dao, final History history) {
    this.dao = dao;
    this.history = history;
  }

  @Override
  public Long call() {
    dao.database.beginTransaction();
    try {
      final Long result = dao.insertionAdapter.insertAndReturnId(history);
      // Skipped when the insert throws, so endTransaction then rolls the insert back.
      dao.database.setTransactionSuccessful();
      return result;
    } finally {
      dao.database.endTransaction();
    }
  }
}
