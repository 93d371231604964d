package app.dao;

import com.welbera.dataprovider.models.Category;
import com.welbera.dataprovider.models.History;

import java.util.List;

/**
 * History DAO: only single-item insert and the observable listing are supported.
 */
public final class HistoryDaoImpl extends HistoryDao {
  public final j1.s_2 database;
  public final HistoryInsertionAdapter insertionAdapter;

  public HistoryDaoImpl(final j1.s_2 database) {
    this.database = database;
    // Only the insertion adapter is kept; the deletion and update adapters are built and then
    // dropped.
    this.insertionAdapter = new HistoryInsertionAdapter(database);
    new HistoryDeletionAdapter(database);
    new HistoryUpdateAdapter(database);
  }

  @Override
  public Object insertItem(History history, ob.d_2<? super Long> $completion) {
    return j1.g_2.c(database, new HistoryInsertTask(this, history), $completion);
  }

  @Override
  public Object insertAll(List list, ob.d_2 $completion) {
    // Bulk insert of history is not supported and always throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public Object update(Category category, ob.d_2 $completion) {
    // Takes a Category, which does not apply to history, so it always throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public HistoryCursorMapper observeAll() {
    // Newest first, by the watched value.
    final String _sql = "SELECT * FROM History ORDER BY watched DESC";
    final int _argCount = 0;
    final j1.x _statement = j1.x.g(_argCount, _sql);
    return new HistoryCursorMapper(_statement, database, "History");
  }
}
