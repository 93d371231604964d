/*
 * Room-backed history access. A single insert runs through HistoryInsertTask on Room's coroutine
 * executor, and reads return a HistoryCursorMapper over all History rows with the largest watched
 * value first. The constructor builds the insertion adapter that the insert task reads from this
 * object.
 */
package app.dao;

import com.welbera.dataprovider.models.Category;
import com.welbera.dataprovider.models.History;

import java.util.List;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;

public final class HistoryDaoImpl extends HistoryDao {
  public final RoomDatabase database;
  public final HistoryInsertionAdapter insertionAdapter;

  public HistoryDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new HistoryInsertionAdapter(database);
    new HistoryDeletionAdapter(database);
    new HistoryUpdateAdapter(database);
  }

  @Override
  public Object insertItem(History history, Continuation<? super Long> $completion) {
    // The true flag asks Room to run the callable inside a transaction, and the caller resumes
    // with the new row id.
    return CoroutinesRoom.execute(database, true, new HistoryInsertTask(this, history), $completion);
  }

  @Override
  public Object insertAll(List list, Continuation $completion) {
    throw new UnsupportedOperationException();
  }

  @Override
  public Object update(Category category, Continuation $completion) {
    throw new UnsupportedOperationException();
  }

  @Override
  public HistoryCursorMapper observeAll() {
    final String _sql = "SELECT * FROM History ORDER BY watched DESC";
    final int _argCount = 0;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    return new HistoryCursorMapper(_statement, database, "History");
  }
}
