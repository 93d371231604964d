package app.dao;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts a whole list of favorites in one transaction, so either all rows are written or none.
 */
public final class ItemsInsertTask implements Callable<kb.p_2> {
  public final FavoriteDaoImpl database;

  public final Collection items;

  public ItemsInsertTask(final FavoriteDaoImpl database, final List items) {
    this.database = database;
    this.items = items;
  }

  @Override
  public kb.p_2 call() {
    database.db.beginTransaction();
    try {
      database.insertAdapter.insert(items);
      database.db.setTransactionSuccessful();
      // Returns the shared constant of kb.p_2 as the callable's result.
      return kb.p_2.a;
    } finally {
      database.db.endTransaction();
    }
  }
}
