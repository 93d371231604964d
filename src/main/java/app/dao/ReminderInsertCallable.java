/*
 * Inserts a single Reminder through the DAO's ReminderInsertAdapter in a transaction and returns
 * the resulting row id; the adapter's INSERT OR REPLACE replaces an existing row with the same id.
 */
package app.dao;

import com.welbera.dataprovider.models.Reminder;

import java.util.concurrent.Callable;

public final class ReminderInsertCallable implements Callable {
  public final ReminderDaoImpl dao;

  public final Reminder reminder;

  public ReminderInsertCallable(ReminderDaoImpl dao, Reminder reminder) {
    super();
    this.dao = dao;
    this.reminder = reminder;
  }

  @Override
  public final Object call() {
    long _tmp;
    dao.db.beginTransaction();
    try {
      _tmp = dao.insertAdapter.insertAndReturnId(reminder);
      dao.db.setTransactionSuccessful();
      return _tmp;
    } finally {
      dao.db.endTransaction();
    }
  }
}
